/*
 * Holds the API repository and exposes the login-state LiveData owned by AppPreferences, so
 * observers of this view model and of the settings watch the same object.
 */
package auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.repository.continuations.ApiConfig;

import app.util.AppPreferences;

public final class AuthViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData loginState;
    @NotNull
    public final ApiConfig repository;

    /**
     * Both arguments are null-checked before use, so a null fails here rather than at the first
     * read of loginState.
     */
    public AuthViewModel(@NotNull ApiConfig repository, @NotNull AppPreferences settings) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.repository = repository;
        this.loginState = settings.loginState;
    }
}
