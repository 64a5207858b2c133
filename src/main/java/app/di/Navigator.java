package app.di;

import java.util.Map;

/** The view-model factory handed to the fragments and dialogs that the object factory table builds. */
public final class Navigator extends NavigationViewModelFactory {
    /**
     * Same lookup as the parent: exact class first, then the first assignable key.
     */
    public Navigator(Map providers) {
        super(providers);
    }
}
