/*
 * Holds the given AppComponent; both service accessors create instances of it.
 */
package app.di;

public final class ServiceBinding {
    public final AppComponent component;

    public ServiceBinding(AppComponent component) {
        this.component = component;
    }
}
