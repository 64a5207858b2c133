package com.welbera.epg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The guide's channel/programme grid, as the guide screen (app.guide.GuideFragment) uses it: one
 * row per channel of the paged channel list, with the channel name and its programmes (already
 * limited to now-1h..now+24h by the screen's loader) as a horizontal strip of cells. Clicks and
 * long clicks on names and cells go to the {@link EPGClickListener}; focusing or clicking a cell
 * selects it.
 */
public class EPGViewer extends FrameLayout {

    /** Receives the grid's clicks; every argument may be null. */
    public interface EPGClickListener {
        void onProgramClick(@Nullable ChannelResult channel, @Nullable Program program);

        void onChannelClick(@Nullable ChannelResult channel);

        void onChannelOptionsClick(@Nullable ChannelResult channel);

        void showOptions(@Nullable ChannelResult channel, @Nullable Program program);
    }

    /** The selected row's channel, or null while there is none. */
    public ChannelResult selectedChannel;

    /** The selected programme of the selected row, or null. */
    public Program selectedProgram;

    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final ChannelAdapter adapter = new ChannelAdapter();
    /**
     * Shared by every programme cell. SimpleDateFormat keeps mutable state, so it is only used
     * from binding on the UI thread.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private EPGClickListener listener;
    /**
     * Indexes into the paged list and into the selected row's programmes. They are never negative
     * but can point past the loaded items, and then the selected objects are null.
     */
    private int selectedChannelIndex;
    private int selectedProgramIndex;
    private int eventTextSize;

    public EPGViewer(Context context) {
        this(context, null);
    }

    public EPGViewer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The remote's focus goes to the cells (the selected one when the guide is asked for it), not to the grid.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // New pages may change which channel sits at the selected index.
        adapter.addOnPagesUpdatedListener(() -> {
            updateSelectedItems();
            return Unit.INSTANCE;
        });
    }

    public void setMainBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setEPGClickListener(@Nullable EPGClickListener listener) {
        this.listener = listener;
    }

    /** Text size of the programme cells in px; 0 or less keeps the default. */
    public void setEventLayoutTextSize(int px) {
        eventTextSize = px;
        // Rebinds every row, because the size is only applied when a row's cells are built.
        adapter.notifyDataSetChanged();
    }

    public int getSelectedChannelIndex() {
        return selectedChannelIndex;
    }

    public void setSelectedChannelIndex(int index) {
        // A negative index becomes 0. An index past the end is kept, and the selection stays null
        // until enough pages have loaded.
        selectedChannelIndex = Math.max(index, 0);
        updateSelectedItems();
    }

    public int getSelectedProgramIndex() {
        return selectedProgramIndex;
    }

    public void setSelectedProgramIndex(int index) {
        selectedProgramIndex = Math.max(index, 0);
        updateSelectedItems();
    }

    @Nullable
    public ChannelResult getSelectedChannel() {
        return selectedChannel;
    }

    @Nullable
    public Program getSelectedProgram() {
        return selectedProgram;
    }

    /** Delegates to the adapter's suspending submitData; callable from any dispatcher. */
    public Object submitData(@NonNull PagingData<ChannelResult> data, @NonNull Continuation<? super Unit> continuation) {
        return adapter.submitData(data, continuation);
    }

    public void scrollToChannel(int index) {
        // Out-of-range indexes are ignored, including any index before the first page arrives.
        if (index >= 0 && index < adapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Follows the player to the channel above (the player has already switched to it); with scroll its row is
     * scrolled into view.
     */
    public void selectPreviousChannel(boolean scroll) {
        moveChannel(-1, scroll);
    }

    /** As {@link #selectPreviousChannel(boolean)}, for the channel below. */
    public void selectNextChannel(boolean scroll) {
        moveChannel(1, scroll);
    }

    /** Selects the given channel (a negative index keeps the current one) and redraws the highlight. */
    public void updateSelection(int channelIndex) {
        // The index is not checked against the item count: a too-large index is stored, and only
        // the scroll is skipped.
        if (channelIndex >= 0) {
            selectedChannelIndex = channelIndex;
            scrollToChannel(channelIndex);
        }
        updateSelectedItems();
    }

    /** The guide shrinks next to the player preview: keep the selection and focus its row. */
    public void enterPreviewMode() {
        scrollToChannel(selectedChannelIndex);
        // Posted so the scroll has been laid out before the row's holder is looked up. If the row
        // is still not bound, the viewer itself takes focus.
        post(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(selectedChannelIndex);
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).focusSelection();
            } else {
                requestFocus();
            }
        });
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Focus enters at the selected cell when its row is bound; otherwise the normal descendant
        // search decides.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(selectedChannelIndex);
        return holder instanceof RowHolder && ((RowHolder) holder).focusSelection()
                || super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    private void moveChannel(int delta, boolean scroll) {
        int count = adapter.getItemCount();
        // With no rows the indexes stay as they are.
        if (count == 0) {
            return;
        }
        // Clamped to the loaded range: with 10 rows, moving down from 9 stays at 9. A newly
        // selected row starts at its first programme.
        selectedChannelIndex = Math.min(Math.max(selectedChannelIndex + delta, 0), count - 1);
        selectedProgramIndex = 0;
        if (scroll) {
            scrollToChannel(selectedChannelIndex);
        }
        updateSelectedItems();
    }

    private void select(int channelIndex, int programIndex) {
        selectedChannelIndex = channelIndex;
        selectedProgramIndex = programIndex;
        updateSelectedItems();
    }

    /** Refreshes selectedChannel/selectedProgram from the indexes and the highlight of the visible rows. */
    private void updateSelectedItems() {
        // peek reads an item without triggering page loads, and returns null for a placeholder.
        boolean inRange = selectedChannelIndex < adapter.getItemCount();
        selectedChannel = inRange ? adapter.peek(selectedChannelIndex) : null;
        List<Program> programs = selectedChannel != null ? selectedChannel.getPrograms() : null;
        selectedProgram = programs != null && selectedProgramIndex < programs.size() ? programs.get(selectedProgramIndex) : null;
        // Only attached rows are refreshed here. Other rows pick up the selection when bind calls
        // applySelection.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).applySelection();
            }
        }
    }

    private int dp(int value) {
        // Rounds to whole px: at density 1.5, dp(8) is 12 and dp(3) is 5 (4.5 rounded up).
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A clickable cell, lighter when focused and a little lighter when it is the selection. */
    private TextView cell(String text, int width) {
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state that matches. Focused must therefore come
        // before activated, with the empty state set last as the fallback.
        background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0x88FFFFFF));
        background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x55FFFFFF));
        background.addState(new int[0], new ColorDrawable(0x22FFFFFF));
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        view.setPadding(dp(8), dp(4), dp(8), dp(4));
        view.setBackground(background);
        view.setFocusable(true);
        view.setClickable(true);
        view.setLongClickable(true);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private final class RowHolder extends RecyclerView.ViewHolder {
        final TextView channelName;
        final LinearLayout strip;
        ChannelResult channel;
        /**
         * The position passed to the last bind. row() falls back to it while the adapter has no
         * position for this holder.
         */
        int boundPosition;

        RowHolder(LinearLayout row) {
            super(row);
            channelName = cell("", dp(160));
            row.addView(channelName);
            strip = new LinearLayout(row.getContext());
            HorizontalScrollView scroller = new HorizontalScrollView(row.getContext());
            scroller.addView(strip);
            // Width 0 with weight 1 lets the programme strip take whatever space the 160dp name
            // cell leaves.
            row.addView(scroller, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            channelName.setOnClickListener(v -> {
                select(row(), 0);
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
            });
            channelName.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onChannelOptionsClick(channel);
                }
                return true;
            });
        }

        /** The row's current position; during binding the one being bound. */
        int row() {
            // NO_POSITION when the adapter has no position for this holder; boundPosition is then
            // the best known row.
            int position = getBindingAdapterPosition();
            return position != RecyclerView.NO_POSITION ? position : boundPosition;
        }

        void bind(@Nullable ChannelResult item, int position) {
            channel = item;
            boundPosition = position;
            channelName.setText(item != null && item.getName() != null ? item.getName() : "");
            // Cells are rebuilt on every bind, so a recycled row keeps no cells or listeners from
            // its previous channel.
            strip.removeAllViews();
            List<Program> programs = item != null ? item.getPrograms() : null;
            for (int i = 0; programs != null && i < programs.size(); i++) {
                strip.addView(programCell(programs.get(i), i));
            }
            applySelection();
        }

        /** A cell: the start time above the clickable title, sized by the programme's duration. */
        private View programCell(Program program, int index) {
            // Negative durations count as 0 minutes. The width is 4dp per minute, kept within
            // 120..480dp: 10 min gives 120, 45 min gives 180, and 2 h or more gives 480.
            long minutes = Math.max((program.getEnd() - program.getStart()) / 60000L, 0L);
            int width = dp((int) Math.min(Math.max(minutes * 4, 120), 480));
            TextView time = new TextView(getContext());
            time.setText(timeFormat.format(new Date(program.getStart())));
            time.setTextColor(0xAAFFFFFF);
            TextView title = cell(program.getTitle() != null ? program.getTitle() : "", width);
            if (eventTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTextSize);
            }
            // Moving D-pad focus onto a cell selects it, so the selection follows the remote.
            title.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    select(row(), index);
                }
            });
            title.setOnClickListener(v -> {
                select(row(), index);
                if (listener != null) {
                    listener.onProgramClick(channel, program);
                }
            });
            title.setOnLongClickListener(v -> {
                select(row(), index);
                if (listener != null) {
                    listener.showOptions(channel, program);
                }
                return true;
            });
            // The time must stay at index 0 and the title at index 1, because applySelection and
            // focusSelection reach the title with getChildAt(1).
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(2), 0, dp(2), 0);
            column.addView(time);
            column.addView(title);
            return column;
        }

        /** The selected row's selected cell (or its name when it has no programmes) is activated. */
        void applySelection() {
            boolean selectedRow = row() == selectedChannelIndex;
            channelName.setActivated(selectedRow);
            for (int i = 0; i < strip.getChildCount(); i++) {
                ((ViewGroup) strip.getChildAt(i)).getChildAt(1).setActivated(selectedRow && i == selectedProgramIndex);
            }
        }

        boolean focusSelection() {
            // getChildAt returns null for an index past the strip, so a row without that programme
            // focuses its name instead.
            View column = strip.getChildAt(selectedProgramIndex);
            View target = column != null ? ((ViewGroup) column).getChildAt(1) : channelName;
            return target.requestFocus();
        }
    }

    private final class ChannelAdapter extends PagingDataAdapter<ChannelResult, RowHolder> {

        ChannelAdapter() {
            super(DIFF);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(0, dp(2), 0, dp(2));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // getItem can return null for a placeholder, and bind then shows an empty row.
            holder.bind(getItem(position), position);
        }
    }

    private static final DiffUtil.ItemCallback<ChannelResult> DIFF = new DiffUtil.ItemCallback<ChannelResult>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChannelResult a, @NonNull ChannelResult b) {
            // The same item means the same id and name. Same contents also depends on Program's
            // equals across the programme lists.
            return a.getId() == b.getId() && Objects.equals(a.getName(), b.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChannelResult a, @NonNull ChannelResult b) {
            return Objects.equals(a.getIcon(), b.getIcon()) && Objects.equals(a.getPrograms(), b.getPrograms());
        }
    };
}
