package app.di;

import java.util.Map;

/** The view-model factory under the name the component builds it by. */
public final class ViewModelProviderFactory extends NavigationViewModelFactory {
    /**
     * Same lookup as the parent: exact class first, then the first assignable key.
     */
    public ViewModelProviderFactory(Map providers) {
        super(providers);
    }
}
