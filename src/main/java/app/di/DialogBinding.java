/*
 * Holds the AppComponent given at construction; it adds no behavior.
 */
package app.di;

public final class DialogBinding {
    public final AppComponent component;

    public DialogBinding(AppComponent component) {
        this.component = component;
    }
}
