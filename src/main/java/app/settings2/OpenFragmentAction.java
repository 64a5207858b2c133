/*
 * Opens the recording directory screen by adding RecordingDirectoryFragment by class to the
 * fragment's child manager, with no arguments and no tag. SettingsFragment passes it to
 * ContextInflater.runWithPermission.
 */
package app.settings2;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.recording.RecordingDirectoryFragment;

public final class OpenFragmentAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public OpenFragmentAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
        // Creation by class goes through the child manager's FragmentFactory.
        transaction.add(RecordingDirectoryFragment.class, null, null);
        transaction.commit();
        return Unit.INSTANCE;
    }
}
