package ui.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

/**
 * Finds the clicked poster's item by the holder's current position when the click happens.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final SearchResultAdapter adapter;
    public final SearchResultAdapter.PosterViewHolder holder;

    public ResultClickListener(ConstraintLayout layout, SearchResultAdapter adapter, SearchResultAdapter.PosterViewHolder holder) {
      this.layout = layout;
      this.adapter = adapter;
      this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
      RecyclerView.ViewHolder holder = this.holder;
      Object found;
      // A failed position lookup is wrapped; the click is then ignored.
      try {
        found = SearchResultAdapter.access$getItem(adapter, holder.getBindingAdapterPosition());
      } catch (Throwable e) {
        found = ResultKt.createFailure(e);
      }

      SearchResult item = (SearchResult)(found instanceof Result.Failure ? null : found);
      if (item != null) {
        Function1 clickCallback = adapter.clickCallback;
        if (clickCallback != null) {
          clickCallback.invoke(item);
        }
      }
    }
}
