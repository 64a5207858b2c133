/*
 * Wraps the given AppComponent; AppComponent.receiverBinding() creates a new one per call.
 */
package app.di;

public final class ReceiverBinding {
    public final AppComponent component;

    public ReceiverBinding(AppComponent component) {
        this.component = component;
    }
}
