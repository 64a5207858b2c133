/*
 * Dialog button callback that finishes the host activity of the given playback fragment, whatever
 * dialog or button fired it. The boxed entry point unboxes the index and forwards it to the int
 * overload.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class FinishDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public final PlaybackFragment fragment;

    public FinishDialogAction(PlaybackFragment playbackFragment) {
        super(2);
        this.fragment = playbackFragment;
    }

    @Override
    public final Unit invoke(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@Nullable DialogInterface dialogInterface, int i) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        this.fragment.requireActivity().finish();
    }
}
