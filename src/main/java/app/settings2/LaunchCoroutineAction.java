package app.settings2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LaunchCoroutineAction extends Lambda implements Function0 {
    public final SettingsFragment viewModel;

    @Override
    public final Object invoke() {
        SettingsViewModel viewModel = this.viewModel.getViewModel();
        // Starts the settings coroutine in the view model's scope, so the work ends when that view
        // model is cleared.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SettingsViewModelCoroutine(viewModel, null), 3, null);
        return Unit.INSTANCE;
    }

    public LaunchCoroutineAction(SettingsFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
