/*
 * RecyclerView for D-pad navigation that keeps its own selected adapter position and moves focus
 * between items itself. While focus is outside, the list offers only itself as a focus target; on
 * gaining focus it hands focus to the item at selectedPosition. Key-down events become position
 * steps of one item, or of spanCount items across grid lines, and go to moveFocusTo. That method
 * range-checks the step, optionally wraps, focuses the item view and scrolls. selectedPosition is
 * also updated when a child takes focus, and SavedState keeps it across recreation.
 */
package com.welbera.androidiptv.views

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.AppLog

class FocusRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    var selectedPosition: Int = 0
    var isWrappable = false

    init {
        isFocusable = true
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        isSaveEnabled = true
    }

    override fun addFocusables(
        views: ArrayList<View>?,
        direction: Int,
        focusableMode: Int
    ) {

        // When focus is outside, the list itself is the only candidate, so a focus search lands on
        // the list and onFocusChanged then redirects it to the remembered item instead of the
        // nearest child.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode)
        } else {
            views?.add(this)
        }

    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        // Key-up events go straight to the default handling; only the other actions move the
        // selection.
        if (event?.action == KeyEvent.ACTION_UP) {
            return super.dispatchKeyEvent(event)
        }

        (layoutManager as? GridLayoutManager)?.apply {
            val i = selectedPosition
            val k = event?.keyCode
            val ms = spanCount

            // Worked example, vertical grid with spanCount 4: positions 0, 4 and 8 give (i+1)%4 ==
            // 1 and refuse LEFT, while 3, 7 and 11 give 0 and refuse RIGHT. A horizontal grid
            // applies the same two tests to DOWN and UP.
            val atLineEdge = when {
                this.orientation == VERTICAL && k == KeyEvent.KEYCODE_DPAD_LEFT -> (i + 1) % ms == 1
                this.orientation == VERTICAL && k == KeyEvent.KEYCODE_DPAD_RIGHT -> (i + 1) % ms == 0
                this.orientation == HORIZONTAL && k == KeyEvent.KEYCODE_DPAD_DOWN -> (i + 1) % ms == 1
                this.orientation == HORIZONTAL && k == KeyEvent.KEYCODE_DPAD_UP -> (i + 1) % ms == 0
                else -> false
            }
            if(!atLineEdge) {
                val focusChanged = if (this.orientation == VERTICAL) {
                    when (k) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> moveFocusTo(selectedPosition - 1)
                        KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocusTo(selectedPosition + 1)
                        KeyEvent.KEYCODE_DPAD_UP -> moveFocusTo(selectedPosition - ms)
                        KeyEvent.KEYCODE_DPAD_DOWN -> moveFocusTo(selectedPosition + ms)
                        else -> false
                    }
                } else {
                    when (k) {
                        KeyEvent.KEYCODE_DPAD_UP -> moveFocusTo(selectedPosition - 1)
                        KeyEvent.KEYCODE_DPAD_DOWN -> moveFocusTo(selectedPosition + 1)
                        KeyEvent.KEYCODE_DPAD_LEFT -> moveFocusTo(selectedPosition - ms)
                        KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocusTo(selectedPosition + ms)
                        else -> false
                    }
                }
                if (focusChanged) {
                    return true
                }
            }
        }

        (layoutManager as? LinearLayoutManager)?.apply {
            // GridLayoutManager is a LinearLayoutManager, so a grid key not consumed above is
            // tried again here as a single step along the orientation.
            val k = event?.keyCode
            val keyConsumed = if (this.orientation == HORIZONTAL) {
                when (k) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> moveFocusTo(selectedPosition - 1)
                    KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocusTo(selectedPosition + 1)
                    else -> false
                }
            } else {
                when (k) {
                    KeyEvent.KEYCODE_DPAD_UP -> moveFocusTo(selectedPosition - 1)
                    KeyEvent.KEYCODE_DPAD_DOWN -> moveFocusTo(selectedPosition + 1)
                    else -> false
                }
            }
            if (keyConsumed) {
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    fun moveFocusTo(position: Int) : Boolean {

        // Only overshooting the end wraps: with 10 items and isWrappable, 10 becomes 0, while -1
        // is still refused below. With no adapter or no items, every position is refused.
        val constrainedPosition = if (isWrappable && position >= (adapter?.itemCount ?: 0)) {
            0
        } else { position }

        if (constrainedPosition >= (adapter?.itemCount ?: 0) || constrainedPosition < 0) {
            return false
        }

        // Set before the view lookup, so the selection moves even when the item view is not laid
        // out.
        selectedPosition = constrainedPosition

        // Null when the position has no laid-out view; focus then stays put, but the scroll below
        // still brings the position into view.
        val itemView = findViewHolderForAdapterPosition(constrainedPosition)?.itemView
        AppLog.d(this, "requestFocus : FocusRecyclerview gotoPosition")
        itemView?.requestFocus()

        // Horizontal lists keep the focused item centered
        var offset = 0
        // These casts require a LinearLayoutManager or a subclass; any other layout manager makes
        // them throw ClassCastException. Example: a list width of 1000 and an item width of 200
        // give offset 400. A vertical list uses offset 0, placing the item at the start.
        if ((layoutManager as LinearLayoutManager).orientation == HORIZONTAL)
            offset = (width - (itemView?.width ?: 0)) / 2
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedPosition, offset)

        return true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {

        if (gainFocus) {
            AppLog.d(this, "requestFocus : FocusRecyclerview onFocusChanged")
            // If the remembered item is not laid out, the list keeps focus itself.
            findViewHolderForAdapterPosition(selectedPosition)?.itemView?.requestFocus()
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState

        // A missing or foreign state resets the selection to 0.
        selectedPosition = savedState?.position ?: 0

        super.onRestoreInstanceState(savedState?.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val savedState = SavedState(superState as RecyclerView.SavedState?)
        savedState.position = selectedPosition
        return savedState
    }

    override fun requestChildFocus(child: View, focused: View) {

        super.requestChildFocus(child, focused)
        // Keeps selectedPosition in step with focus that reaches a child by any route, not only
        // through moveFocusTo. A child with no adapter position yields RecyclerView.NO_POSITION
        // (-1).
        selectedPosition = getChildAdapterPosition(child)
    }

    /**
     * Moves the selection and scrolls to it without requesting focus; the position is not
     * range-checked.
     */
    fun setSelection(position: Int) {

        selectedPosition = position
        scrollToPosition(selectedPosition)
    }

    class SavedState : View.BaseSavedState {

        var position = 0

        /**
         * Called by onSaveInstanceState.
         */
        internal constructor(superState: RecyclerView.SavedState?) : super(superState)

        /**
         * Called by CREATOR.
         */
        private constructor(parcel: Parcel?) : super(parcel) {
            position = parcel?.readInt() ?: 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass fields, in the same order the parcel constructor reads
            // them back.
            out.writeInt(position)
        }

        companion object {
            /**
             * Required field that makes Parcelables from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(parcel: Parcel): SavedState? {
                    return SavedState(parcel)
                }
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
    }

}
