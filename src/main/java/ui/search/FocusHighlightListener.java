/*
 * Reacts to focus changes on list rows for two adapters, and the variant picks which body runs.
 * Variant 0 serves search poster rows: it resolves the row's SearchResult, enlarges the focused
 * view, reports the item to the adapter's focusCallback and restores normal scale on focus loss.
 * Any other variant serves sports rows: on gaining focus it passes holder.e() and the event to the
 * adapter's onEventFocused. Each variant reads the three untyped fields in a different order.
 */
package ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.SportsEvent;

import eb.j_2;

import qb.l_2;
import qb.p_2;

import ui.sports.SportsAdapter;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    // Selects which listener body runs; the class is shared by several call sites
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public FocusHighlightListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (variant) {
            case 0:
                {
                    // In variant 0, second is the adapter and third the holder; first holds the
                    // row's root view and is not read.
                    SearchResultAdapter adapter = (SearchResultAdapter) second;
                    RecyclerView.ViewHolder holder = (SearchResultAdapter.PosterViewHolder) third;
                    Object found;
                    try {
                        found = adapter.j(holder.e());
                    } catch (Throwable e) {
                        found = eb.a_2.b(e);
                    }

                    // A throwing lookup is replaced by eb.a_2.b(e), and any j_2.a_2 result counts
                    // as no item. So when focus is gained but no item resolves, neither the scale
                    // nor the callback changes.
                    SearchResult item = (SearchResult) (found instanceof j_2.a_2 ? null : found);
                    // The scale is reset on focus loss even when the lookup failed.
                    if (item != null || !hasFocus) {
                        if (hasFocus) {
                            // 1.05 enlarges the focused row by 5% in both directions; the 1.0
                            // below returns it to natural size.
                            v.setScaleX(1.05F);
                            v.setScaleY(1.05F);
                            l_2 focusCallback = adapter.focusCallback;
                            if (focusCallback != null) {
                                focusCallback.invoke(item);
                            }
                        } else {
                            v.setScaleX(1.0F);
                            v.setScaleY(1.0F);
                        }
                    }
                    return;
                }
            default:
                {
                    // Here first is the adapter, second the holder and third the event; losing
                    // focus does nothing in this variant.
                    SportsAdapter adapter = (SportsAdapter) first;
                    RecyclerView.ViewHolder holder = (SportsAdapter.SportsViewHolder) second;
                    SportsEvent event = (SportsEvent) third;
                    if (hasFocus) {
                        p_2 eventFocused = adapter.onEventFocused;
                        if (eventFocused != null) {
                            eventFocused.invoke(holder.e(), event);
                        }
                    }
                    return;
                }
        }
    }
}
