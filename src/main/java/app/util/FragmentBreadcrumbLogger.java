/*
 * Records a navigation breadcrumb through Log2 for each fragment lifecycle callback it overrides.
 * Every override passes the fragment and the callback's own name to leaveBreadcrumb, and ignores
 * the manager, context, view and bundle arguments. Each breadcrumb is named after the fragment's
 * simple class name and stores the callback name under one metadata key. The breadcrumbs therefore
 * follow the order in which the FragmentManager dispatches callbacks.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.reporting.Log2;

import com.bugsnag.android.BreadcrumbType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/** Can be used to capture important {@link Fragment} lifecycle events for breadcrumbs. */
public final class FragmentBreadcrumbLogger extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Static and stateless, so it can also be called directly for a fragment outside these
     * callbacks. The fragment must be non-null, because its class is read first.
     */
    public static void leaveBreadcrumb(Fragment fragment, String note) {
        // Anonymous fragment classes give an empty simple name.
        String fragName = fragment.getClass().getSimpleName();
        // Uses a fresh map holding one entry on each call, so breadcrumbs share no state.
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("FragmentLifecycleCallback", note);
        Log2.get().leaveBreadcrumb(BreadcrumbType.NAVIGATION, fragName, metadata);
    }

    @Override
    public void onFragmentAttached(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Context context) {
        leaveBreadcrumb(f, "onFragmentAttached()");
    }

    @Override
    public void onFragmentCreated(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentCreated()");
    }

    @Override
    public void onFragmentDestroyed(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentDestroyed()");
    }

    @Override
    public void onFragmentDetached(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentDetached()");
    }

    @Override
    public void onFragmentPaused(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentPaused()");
    }

    @Override
    public void onFragmentPreAttached(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Context context) {
        leaveBreadcrumb(f, "onFragmentPreAttached()");
    }

    @Override
    public void onFragmentPreCreated(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentPreCreated()");
    }

    @Override
    public void onFragmentResumed(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentResumed()");
    }

    /**
     * Only the callback name is logged; nothing from outState is read or added.
     */
    @Override
    public void onFragmentSaveInstanceState(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Bundle outState) {
        leaveBreadcrumb(f, "onFragmentSaveInstanceState()");
    }

    @Override
    public void onFragmentStarted(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentStarted()");
    }

    @Override
    public void onFragmentStopped(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentStopped()");
    }

    /**
     * The created view is not inspected; only the event is recorded.
     */
    @Override
    public void onFragmentViewCreated(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull View v) {
        leaveBreadcrumb(f, "onFragmentViewCreated()");
    }

    @Override
    public void onFragmentViewDestroyed(@NotNull FragmentManager fm, @NotNull Fragment f) {
        leaveBreadcrumb(f, "onFragmentViewDestroyed()");
    }
}
