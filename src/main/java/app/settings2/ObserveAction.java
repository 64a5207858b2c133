/*
 * Callback that runs ContextInflater.inflate on the fragment's application context, then passes a
 * new SettingsDataClearer for the fragment to j_2.a(fragment).i, and returns Unit.
 */
package app.settings2;

import eb.Unit;

import qb.Function0;

import rb.Lambda;

import app.util.ContextInflater;

public final class ObserveAction extends Lambda implements Function0 {
    public final SettingsFragment viewModel;

    @Override
    public final Object invoke() {
        ContextInflater.inflate(viewModel.getAppContext());
        androidx.lifecycle.j_2.a(viewModel).i(new SettingsDataClearer(viewModel, null));
        return Unit.INSTANCE;
    }

    public ObserveAction(SettingsFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
