/*
 * Keeps a reference to the given AppComponent and adds no logic.
 */
package app.di;

public final class ObserverBinding {
    public final AppComponent component;

    public ObserverBinding(AppComponent component) {
        this.component = component;
    }
}
