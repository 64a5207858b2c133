/*
 * Handles a long press on a search poster row by resolving its SearchResult the same way a click
 * does, then consuming the event.
 */
package ui.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;

import eb.j_2;

public final class ResultLongClickListener implements View.OnLongClickListener {
    public final ConstraintLayout layout;
    public final SearchResultAdapter adapter;
    public final SearchResultAdapter.PosterViewHolder holder;

    public ResultLongClickListener(ConstraintLayout layout, SearchResultAdapter adapter, SearchResultAdapter.PosterViewHolder holder) {
      this.layout = layout;
      this.adapter = adapter;
      this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
      RecyclerView.ViewHolder holder = this.holder;
      Object found;
      try {
        // Any Throwable from the lookup is caught and turned into eb.a_2.b(e), so it does not
        // escape the long-press handler.
        found = adapter.j(holder.e());
      } catch (Throwable e) {
        found = eb.a_2.b(e);
      }

      // The item is looked up but not acted on; the long press is only consumed
      SearchResult item = (SearchResult)(found instanceof j_2.a_2 ? null : found);
      // Returning true tells the view the long press was handled, so Android does not follow it
      // with a normal click.
      return true;
    }
}
