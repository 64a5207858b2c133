package app.di;

import android.app.Application;

import javax.inject.Provider;

/** The application, for the view models that take it. */
public final class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Application get() {
        // Throws ClassCastException if the component's context is not an Application.
        return (Application) component.context;
    }
}
