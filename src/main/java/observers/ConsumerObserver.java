package observers;

import androidx.lifecycle.Observer;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationEvent;

/**
 * The channel grid's watch on the main screen's navigation events (variant 1): the main screen applies every
 * event first (it observes them before any pane does), so what reaches the grid has been shown already and is
 * only consumed here.
 */
public final class ConsumerObserver implements Observer<NavigationEvent> {
    public final int variant;
    public final Fragment fragment;

    public ConsumerObserver(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NavigationEvent event) {
    }
}
