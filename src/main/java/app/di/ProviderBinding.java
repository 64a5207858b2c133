/*
 * Holds the AppComponent passed to its constructor, with no other state.
 */
package app.di;

public final class ProviderBinding {
    public final AppComponent component;

    public ProviderBinding(AppComponent component) {
        this.component = component;
    }
}
