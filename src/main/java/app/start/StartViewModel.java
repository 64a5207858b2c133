/*
 * View model for the start screen whose only state is the app repository passed to its
 * constructor.
 */
package app.start;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.repository.continuations.AppRepository;

import app.util.AppPreferences;

public final class StartViewModel extends ViewModel {
    @NotNull
    public final AppRepository repository;

    public StartViewModel(@NotNull AppRepository repository, @NotNull AppPreferences settings) {
        super();
        this.repository = repository;
    }
}
