/*
 * A view model that only keeps the app preferences it is given, rejecting null; the pin dialog
 * obtains it lazily through the navigation factory.
 */
package app.pin;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppPreferences;

public final class PinViewModel extends ViewModel {
    @NotNull
    public final AppPreferences settings;

    public PinViewModel(@NotNull AppPreferences appPreferences) {
        super();
        Intrinsics.checkNotNullParameter(appPreferences, "settings");
        this.settings = appPreferences;
    }
}
