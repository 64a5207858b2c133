package app.sync;

import app.di.AppComponent;
import app.repository.continuations.SyncRepository;

import javax.inject.Provider;

/** The playlist sync's repository, as the component's syncRepositoryFactory builds it. */
public final class SyncRepositoryProvider implements Provider<SyncRepository> {
    public final AppComponent component;

    public SyncRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SyncRepository get() {
        // The factory's value is cast, so anything but a SyncRepository throws ClassCastException
        // here.
        return (SyncRepository) component.syncRepositoryFactory.get();
    }
}
