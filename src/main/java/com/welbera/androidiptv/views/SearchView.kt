/*
 * Search box that wraps an inflated text field and hands its text changes, editor actions and
 * focus changes to listener objects built around this view. While attached to a window, it keeps a
 * keyboard-height popup whose listener lifts the whole view by the reported keyboard height, and
 * it dismisses that popup on detach. Only this view's own state is saved. The typed text travels
 * in SavedState and is restored with isNotifyEnabled off, so onTextChanged is not called.
 */
package com.welbera.androidiptv.views

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import apkukrebrands.ltqdeluxe.venextv.R
import databinding.SearchViewBinding
import runnables.KeyboardPopupRunnable
import search.DefaultPermissionCheck
import search.SearchEditorActionListener
import search.SearchFocusListener
import search.SearchTextWatcher
import app.util.ContextInflater
import app.util.KeyboardHeightPopup

class SearchView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAG) {

    var onTextChanged: ((String) -> Unit)? = null
    var focusListener: ((Boolean) -> Unit)? = null

    val anchorView: View = View(context).apply {
        isFocusable = true
    }
    private var isNotifyEnabled = true

    /**
     * Inflated and attached as a child of this frame during construction; it is declared before
     * the init block because the init block reads it.
     */
    private val binding = SearchViewBinding.inflate(ContextInflater.from(this), this, true)

    var isSearchActive = false

    var checkPermissionListener : () -> Boolean = DefaultPermissionCheck

    init {
        isFocusable = true
        nextFocusDownId = R.id.txt_search
        anchorView.nextFocusDownId = R.id.txt_search
        // The frame and the text field share SearchFocusListener, told apart only by the second
        // argument.
        onFocusChangeListener = SearchFocusListener(this, 0)

        with(binding.txtSearch) {
            showSoftInputOnFocus = true
            addTextChangedListener(SearchTextWatcher(this@SearchView))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchView))
            setOnFocusChangeListener(SearchFocusListener(this@SearchView, 1))
        }
    }

    private var typedText: String
        get() {
            return binding.txtSearch.text.toString()
        }
        set(value) {
            // setText also fires the text field's TextWatchers, including SearchTextWatcher;
            // isNotifyEnabled gates only the direct onTextChanged call.
            binding.txtSearch.setText(value)
            if (isNotifyEnabled) {
                onTextChanged?.invoke(value)
            }
        }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.txtSearch.windowToken, 0)
        // Reports focus loss to focusListener, although the text field's focus is not changed
        // here.
        focusListener?.invoke(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Requires the view's context to be an Activity; otherwise the cast throws
        // ClassCastException.
        KeyboardHeightPopup(context as Activity).also { popup ->
            // Kept so that the detach dismisses it.
            keyboardPopup = popup
            if (!popup.isShowing) {
                val decorView = popup.mActivity.window.decorView
                // Deferred with post, so the runnable runs from the decor view's message queue
                // after attach finishes.
                decorView.post(KeyboardPopupRunnable(12, popup, decorView))
            }
            popup.listener = object : KeyboardHeightPopup.KeyboardHeightListener {
                override fun onHeightChanged(keyboardHeight: Int) {
                    // Example: a height of 600 gives translationY -600, moving the view up 600
                    // pixels; a height of 0 returns it to place.
                    translationY = -keyboardHeight.toFloat()
                }
            }
        }
    }

    private var keyboardPopup: KeyboardHeightPopup? = null

    override fun onDetachedFromWindow() {
        // Dismissed and cleared so the popup does not outlive the view's window.
        keyboardPopup?.dismiss()
        keyboardPopup = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState: SavedState? = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)

        // Restore the text without invoking onTextChanged
        isNotifyEnabled = false
        // With no saved state, the field is cleared to empty text.
        typedText = savedState?.text ?: ""
        isNotifyEnabled = true
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val savedState = SavedState(superState)
        savedState.text = typedText
        return savedState
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Only this view's own state is frozen and thawed. Children such as the text field keep no
        // separate state, so the text is restored only through SavedState.
        dispatchThawSelfOnly(container)
    }
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    class SavedState : View.BaseSavedState {
        var text: String? = null

        constructor(source: Parcelable?) : super(source)

        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // writeString accepts null, so a null text round-trips as null.
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Passed to FrameLayout as defStyleAttr; 0 means no theme attribute supplies default
         * styles.
         */
        const val DEFAULT_FLAG = 0
    }

}
