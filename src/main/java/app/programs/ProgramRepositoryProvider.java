package app.programs;

import app.data.dao.ProgramDao;
import app.di.AppComponent;
import app.repository.continuations.ProgramRepository;

import javax.inject.Provider;

/** The guide programmes' repository over the database's program table. */
public final class ProgramRepositoryProvider implements Provider<ProgramRepository> {
    public final AppComponent component;

    public ProgramRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ProgramRepository get() {
        // Each get builds a new repository, taking the playlist, repository and database from the
        // component's providers at that moment.
        return new ProgramRepository(component.playlistProvider.get(), component.repositoryProvider.get(),
                component.databaseProvider.get().programDao());
    }
}
