package app.start;

import androidx.lifecycle.z0_2;

import org.jetbrains.annotations.NotNull;

import app.repository.continuations.AppRepository;

import app.util.AppPreferences;

public final class StartViewModel extends z0_2 {
    @NotNull
    public final AppRepository repository;

    public StartViewModel(@NotNull AppRepository repository, @NotNull AppPreferences settings) {
        super();
        this.repository = repository;
    }
}
