/*
 * Wraps the AppComponent passed in; it holds nothing else.
 */
package app.di;

public final class LifecycleBinding {
    public final AppComponent component;

    public LifecycleBinding(AppComponent component) {
        this.component = component;
    }
}
