/*
 * Callback that only runs ContextInflater.inflate on the fragment's application context and
 * returns Unit; it matches the first step of ObserveAction.
 */
package app.settings2;

import eb.Unit;

import qb.Function0;

import rb.Lambda;

import app.util.ContextInflater;

public final class RefreshAction extends Lambda implements Function0 {
    public final SettingsFragment viewModel;

    @Override
    public final Object invoke() {
        ContextInflater.inflate(viewModel.getAppContext());
        return Unit.INSTANCE;
    }

    public RefreshAction(SettingsFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
