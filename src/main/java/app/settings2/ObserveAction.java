package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util.ContextInflater;

public final class ObserveAction extends Lambda implements Function0 {
    public final SettingsFragment viewModel;

    @Override
    public final Object invoke() {
        ContextInflater.inflate(viewModel.getAppContext());
        // Runs the data clearing in the fragment's lifecycle scope, after inflating with the app
        // context.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewModel).launchWhenCreated(new SettingsDataClearer(viewModel, null)); // i(): one of the launchWhen* calls, guessed
        return Unit.INSTANCE;
    }

    public ObserveAction(SettingsFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
