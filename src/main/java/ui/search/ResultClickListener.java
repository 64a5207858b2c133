/*
 * Handles a click on a search poster row by resolving its SearchResult from the adapter and
 * passing it to the adapter's clickCallback. The callback is read at click time, so one set after
 * binding still takes effect. Nothing happens when it is null.
 */
package ui.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;

import eb.j_2;

import qb.l_2;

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
      try {
        found = adapter.j(holder.e());
      } catch (Throwable e) {
        found = eb.a_2.b(e);
      }

      // A lookup that threw, or a j_2.a_2 result, becomes null, and the click is then ignored.
      SearchResult item = (SearchResult)(found instanceof j_2.a_2 ? null : found);
      if (item != null) {
        l_2 clickCallback = adapter.clickCallback;
        if (clickCallback != null) {
          clickCallback.invoke(item);
        }
      }
    }
}
