/*
 * Callback that takes the SettingsViewModel from its SettingsFragment and launches
 * SettingsViewModelCoroutine in that view model's scope, then returns Unit.
 */
package app.settings2;

import androidx.lifecycle.ViewModelKt;

import eb.Unit;

import qb.Function0;

import rb.Lambda;

public final class LaunchCoroutineAction extends Lambda implements Function0 {
    public final SettingsFragment viewModel;

    @Override
    public final Object invoke() {
        SettingsViewModel viewModel = this.viewModel.getViewModel();
        // Launching in viewModelScope means the work is cancelled when the view model is cleared.
        zd.f_2.d(ViewModelKt.getViewModelScope(viewModel), null, 0, new SettingsViewModelCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }

    public LaunchCoroutineAction(SettingsFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
