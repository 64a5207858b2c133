/*
 * Drives a RecyclerView of search results with two row layouts. c picks the layout from each
 * item's type, g inflates and checks the matching layout and wraps it in a view holder, and f
 * hands the item at a position to that holder's bind. Poster rows report focus and clicks through
 * the adapter's focusCallback and clickCallback. Channel rows attach FocusChangeHandler,
 * ClickHandler and LongClickHandler once, at construction. A null item still binds, as a
 * non-focusable row showing the vertical_poster drawable.
 */
package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import app.diff.DefaultDiffCallback;
import app.handlers.ClickHandler;
import app.listeners.FocusChangeHandler;
import app.listeners.LongClickHandler;
import app.main.SelectableViewHolder;
import app.ui.menu.SearchChannelBinding;
import app.ui.menu.SearchItemBinding;
import app.util.ContextInflater;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.dataprovider.models.SearchResult;

import eb.p_2;

import f1.j3_2;

import java.util.Objects;

import k2.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qb.l_2;

public final class SearchResultAdapter extends j3_2<SearchResult, RecyclerView.ViewHolder> {

    /**
     * View type that c returns for any item not typed "live", including a missing item or one with
     * a null type.
     */
    private static final int VIEW_TYPE_POSTER = 1;
    /**
     * View type for items whose type equals "live"; g treats every value other than
     * VIEW_TYPE_POSTER as this one.
     */
    private static final int VIEW_TYPE_CHANNEL = 2;

    /**
     * Receives a poster row's SearchResult when that row gains focus and its item resolves. If
     * left null, focus still scales the row but reports nothing.
     */
    @Nullable
    public l_2<? super SearchResult, p_2> focusCallback;
    /**
     * Receives a poster row's SearchResult on click, and clicks are ignored while it is null. Both
     * callbacks are read when the event fires, not when the row is bound.
     */
    @Nullable
    public l_2<? super SearchResult, p_2> clickCallback;

    public SearchResultAdapter() {
        super(new DefaultDiffCallback<>());
    }

    @Override
    public final int c(int position) {
        // Objects.equals accepts a null result or a null type, and both fall through to the poster
        // layout. For example, an item typed "movie" gives 1 and one typed "live" gives 2.
        SearchResult result = j(position);
        return Objects.equals(result != null ? result.getType() : null, "live") ? VIEW_TYPE_CHANNEL : VIEW_TYPE_POSTER;
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder g(@NotNull RecyclerView parent, int viewType) {
        // Any view type other than 1 builds a channel row.
        if (viewType != VIEW_TYPE_POSTER) {
            View view = ContextInflater.getInflater(parent).inflate(R.layout.search_channel, parent, false);
            // missingId tracks the lookup in progress, so the exception below names the first
            // required child not found: img_icon first, then txt_channel_name.
            int missingId = R.id.img_icon;
            ImageView imgIcon = (ImageView) b5.d_2.i(view, R.id.img_icon);
            if (imgIcon != null) {
                missingId = R.id.txt_channel_name;
                TextView txtChannelName = (TextView) b5.d_2.i(view, R.id.txt_channel_name);
                if (txtChannelName != null) {
                    // The layout's root must be a ConstraintLayout; otherwise this cast fails.
                    ConstraintLayout root = (ConstraintLayout) view;
                    SearchChannelBinding binding = new SearchChannelBinding(root, imgIcon, txtChannelName, 1);
                    return new ChannelViewHolder(binding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        ImageView imgPoster = (ImageView) b5.d_2.i(view, R.id.img_poster);
        if (imgPoster == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_poster));
            throw new NullPointerException(message);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        SearchItemBinding binding = new SearchItemBinding(root, imgPoster, 2);
        return new PosterViewHolder(binding);
    }

    @Override
    public final void f(@NotNull RecyclerView.ViewHolder holder, int position) {
        ResultBinder binder;
        // Holders that do not implement ResultBinder are left unbound; both holder types here
        // implement it.
        if (holder instanceof ResultBinder) {
            binder = (ResultBinder) holder;
        } else {
            binder = null;
        }
        if (binder != null) {
            // The item passed may be null; each bind turns that into an empty, non-focusable row.
            binder.bind(j(position));
        }
    }

    /**
     * Lets f bind either holder type without knowing which layout it wraps.
     */
    public interface ResultBinder {
        void bind(@Nullable SearchResult item);
    }

    public final class PosterViewHolder extends SelectableViewHolder implements ResultBinder {
        @NotNull
        public final SearchItemBinding binding;

        public PosterViewHolder(SearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bind(@Nullable SearchResult item) {
            SearchItemBinding binding = this.binding;
            SearchResultAdapter adapter = SearchResultAdapter.this;
            ConstraintLayout root = binding.getRoot();
            // Listeners are rebuilt on every bind. They hold the holder rather than the item, and
            // they resolve the item again each time an event fires.
            root.setOnFocusChangeListener(new FocusHighlightListener(root, adapter, this, 0));
            root.setOnClickListener(new ResultClickListener(root, adapter, this));
            root.setOnLongClickListener(new ResultLongClickListener(root, adapter, this));
            // Only rows with an item can take focus, so empty rows are not reached by focus
            // navigation.
            if (item != null) {
                binding.getRoot().setFocusable(true);
                ImageView imgPoster = (ImageView) binding.imgPoster;
                String image = item.getImage();
                // Image loader for the poster view's context
                g_2 imageLoader = f_2.f(imgPoster, "context");
                Context context = imgPoster.getContext();
                u2.g_2.a_2 request = new u2.g_2.a_2(context);
                request.c = image;
                request.e(imgPoster);
                request.b(R.drawable.vertical_poster);
                request.c(R.drawable.vertical_poster);
                request.d(200, 300);
                imageLoader.a(request.a());
            } else {
                // With no item, the placeholder drawable itself becomes the request data. The view
                // is given a new image rather than keeping what it showed before this bind.
                binding.getRoot().setFocusable(false);
                ImageView imgPoster = (ImageView) binding.imgPoster;
                Context context = imgPoster.getContext();
                g_2 imageLoader = k2.a_2.a(context);
                Integer placeholder = R.drawable.vertical_poster;
                Context requestContext = imgPoster.getContext();
                u2.g_2.a_2 request = new u2.g_2.a_2(requestContext);
                request.c = placeholder;
                request.e(imgPoster);
                request.d(200, 300);
                imageLoader.a(request.a());
            }
        }
    }

    public final class ChannelViewHolder extends SelectableViewHolder implements ResultBinder {
        @NotNull
        public final SearchChannelBinding binding;

        public ChannelViewHolder(SearchChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View root = binding.getRoot();
            // Channel rows attach their listeners once here, unlike poster rows, which reattach
            // them in every bind.
            root.setOnFocusChangeListener(new FocusChangeHandler(3, SearchResultAdapter.this, this));
            root.setOnClickListener(new ClickHandler(5, SearchResultAdapter.this, this));
            root.setOnLongClickListener(new LongClickHandler(SearchResultAdapter.this, this, 2));
        }

        @Override
        public final void bind(@Nullable SearchResult item) {
            SearchChannelBinding binding = this.binding;
            if (item != null) {
                binding.getRoot().setFocusable(true);
                ImageView imgIcon = binding.imgIcon;
                String image = item.getImage();
                // Image loader for the icon view's context
                g_2 imageLoader = f_2.f(imgIcon, "context");
                Context context = imgIcon.getContext();
                u2.g_2.a_2 request = new u2.g_2.a_2(context);
                request.c = image;
                request.e(imgIcon);
                request.b(R.drawable.vertical_poster);
                request.c(R.drawable.vertical_poster);
                request.d(200, 200);
                imageLoader.a(request.a());
                binding.txtChannelName.setText(item.getTitle());
            } else {
                // As with poster rows, a missing item makes the row non-focusable and loads the
                // placeholder drawable as the image data.
                binding.getRoot().setFocusable(false);
                ImageView imgIcon = binding.imgIcon;
                Context context = imgIcon.getContext();
                g_2 imageLoader = k2.a_2.a(context);
                Integer placeholder = R.drawable.vertical_poster;
                Context requestContext = imgIcon.getContext();
                u2.g_2.a_2 request = new u2.g_2.a_2(requestContext);
                request.c = placeholder;
                request.e(imgIcon);
                imageLoader.a(request.a());
            }
        }
    }
}
