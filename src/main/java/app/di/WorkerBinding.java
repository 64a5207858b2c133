/*
 * Wraps the given AppComponent; AppComponent.workerBinding() creates one per call.
 */
package app.di;

public final class WorkerBinding {
    public final AppComponent component;

    public WorkerBinding(AppComponent component) {
        this.component = component;
    }
}
