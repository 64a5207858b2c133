package di;

import java.util.Map;

import app.di.NavigationViewModelFactory;

/** The view-model factory under the name the splash screen builds it by. */
public final class ViewModelFactory extends NavigationViewModelFactory {
    public ViewModelFactory(Map providers) {
        // All view-model providers go to the parent factory unchanged.
        super(providers);
    }
}
