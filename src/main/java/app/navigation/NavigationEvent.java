/*
 * Immutable description of one navigation step: a fragment class and arguments for the navigation
 * pane, another for the content pane, and whether the step joins the back stack. Two events with
 * equal pairs and equal flags compare and hash alike, so they can be deduplicated or used as map
 * keys.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.text.StringBuilderFactory;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationEvent {
    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> navigationFragment;
    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> contentFragment;
    public final boolean addToBackStack;

    public NavigationEvent(@NotNull Pair<? extends Class<? extends Fragment>, Bundle> navigationFragment,
            @NotNull Pair<? extends Class<? extends Fragment>, Bundle> contentFragment, boolean addToBackStack) {
        // Pair is invariant in its type parameters, so the wildcard-typed arguments are cast
        // through the raw type to fit the declared field types; no copy is made.
        this.navigationFragment = (Pair<Class<? extends Fragment>, Bundle>) (Pair) navigationFragment;
        this.contentFragment = (Pair<Class<? extends Fragment>, Bundle>) (Pair) contentFragment;
        this.addToBackStack = addToBackStack;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderFactory.create("NavigationEvent(navigationFragment=").append(navigationFragment)
                .append(", contentFragment=").append(contentFragment)
                .append(", addToBackStack=").append(addToBackStack).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationEvent)) {
            return false;
        }
        NavigationEvent other = (NavigationEvent) o;
        // Intrinsics.areEqual compares the pairs by their equals, so pairs holding equal classes
        // and equal bundles match even when they are different objects.
        if (!Intrinsics.areEqual(navigationFragment, other.navigationFragment)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentFragment, other.contentFragment)) {
            return false;
        }
        return addToBackStack == other.addToBackStack;
    }

    @Override
    public final int hashCode() {
        // The hash combines the two pair hashes with multiplier 31 and adds 1 when the flag is
        // set: with hashes 2 and 5 and the flag true, (5 + 2*31) * 31 + 1 = 2078.
        int navigationHash = navigationFragment.hashCode() * 31;
        int contentHash = (contentFragment.hashCode() + navigationHash) * 31;
        int c = this.addToBackStack ? 1 : 0;
        return contentHash + (c != 0 ? 1 : c);
    }

    /** The navigation pane's fragment and arguments. */
    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> getNavigation() {
        return navigationFragment;
    }

    /** The content pane's fragment and arguments. */
    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> getContent() {
        return contentFragment;
    }
}
