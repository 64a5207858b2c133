/*
 * The mobile playback screen. The root, content and overlay views all send their touches to one
 * GestureDetector created in onCreate. Its listener turns horizontal flings into showing or hiding
 * the options and only logs vertical ones. If the layout has a toggle, that toggle gets a listener
 * built with this fragment. onCreate must run before any touch arrives, because onTouch throws
 * while gestureDetector is unset.
 */
package com.welbera.androidiptv.main;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.menu.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.main.CheckedChangeListener;
import app.main.PlaybackFragment;

public final class MainFragmentMobile extends PlaybackFragment implements View.OnTouchListener {

    public static final int DEFAULT_VALUE = 0;
    public GestureDetector gestureDetector;
    /**
     * Both thresholds are compared with absolute values: the distance in pixels between the
     * fling's first and last events, and the velocity in pixels per second.
     */
    public final int minSwipeDistance = 30;
    public final int minSwipeVelocity = 30;

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final MainBinding binding = getBinding();
        binding.root.setOnTouchListener(this);
        binding.contentView.setOnTouchListener(this);
        binding.overlayView.setOnTouchListener(this);
        if (binding.toggle != null)
            binding.toggle.setOnCheckedChangeListener(new CheckedChangeListener(MainFragmentMobile.this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An inner-class listener, so it reads this fragment's thresholds and calls its
        // showOptions and hideOptions.
        this.gestureDetector = new GestureDetector(this.getContext(), new MainFragmentMobile.SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(@Nullable View v, @NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
            throw null;
        }
        // The result tells the view whether the event was consumed. Because onDown returns true,
        // the down event counts as consumed and the rest of the gesture keeps arriving.
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(e1, "e1");
            Intrinsics.checkNotNullParameter(e2, "e2");

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger change picks the axis. For example, a start at (100,200) and an end
                // at (160,210) give diffX 60 and diffY 10, so the fling is horizontal. 60 > 30,
                // and with velocityX 500 > 30 the options show. Ending at (40,210) gives diffX -60
                // and hides them.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > MainFragmentMobile.this.minSwipeDistance) {
                        if (Math.abs(velocityX) > MainFragmentMobile.this.minSwipeVelocity) {
                            Log.d("Swipe", "swipe left or right");

                            if (diffX > 0.0F) {
                                MainFragmentMobile.this.showOptions();
                            } else {
                                MainFragmentMobile.this.hideOptions();
                            }
                            return true;
                        }
                    }
                } else if (Math.abs(diffY) > MainFragmentMobile.this.minSwipeDistance) {
                    if (Math.abs(velocityY) > MainFragmentMobile.this.minSwipeVelocity) {
                        // A vertical fling only logs a message, yet it returns true, so the
                        // gesture is consumed without any change on screen.
                        if (diffY > 0.0F) {
                            Log.d("Swipe", "onSwipeBottom()");
                        } else {
                            Log.d("Swipe", "onSwipeTop()");
                        }

                        return true;
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the fling falls through to return false as if it
                // were unhandled.
                e.printStackTrace();
            }

            // Reached when a threshold is not passed, for example a diffX of 20 or a velocity of
            // 10.
            return false;
        }

        @Override
        public final boolean onDown(@NotNull MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");

            // Claims every down event; otherwise the detector would not see the gesture through to
            // onFling.
            return true;
        }
    }

    /** The options switch on: the options column opens. */
    public final void onSwitchChecked() {
        showOptions();
    }

    /** The options switch off: the options column closes. */
    public final void onSwitchUnchecked() {
        hideOptions();
    }

}
