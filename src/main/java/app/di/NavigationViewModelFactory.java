package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates view models from a map of view-model classes to their providers. A class that is not
 * in the map is matched by the first key it is assignable to.
 */
public class NavigationViewModelFactory implements ViewModelFactory {
    public final Map<?, ?> providers;

    public NavigationViewModelFactory(Map providers) {
        this.providers = providers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = (Provider<?>) providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<?, ?> entry : providers.entrySet()) {
                // Keys that are not classes are skipped. With several assignable keys, the map's
                // iteration order decides which one is used.
                if (entry.getKey() instanceof Class && modelClass.isAssignableFrom((Class<?>) entry.getKey())) {
                    provider = (Provider<?>) entry.getValue();
                    break;
                }
            }
        }
        // A class with no exact or assignable key fails here instead of returning null.
        if (provider == null) {
            throw new IllegalArgumentException("Unknown model class " + modelClass);
        }
        // Throws ClassCastException if the provider builds something that is not of the requested
        // class.
        return modelClass.cast(provider.get());
    }
}
