/*
 * Wraps the AppComponent passed in and keeps no other state.
 */
package app.di;

public final class ComponentBinding {
    public final AppComponent component;

    public ComponentBinding(AppComponent component) {
        this.component = component;
    }
}
