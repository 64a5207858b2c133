package app.pin;

/**
 * Supplies the dialog's parent fragment as the owner of the settings view model store.
 */
public final class PinOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PinDialogFragment this$0;

    public PinOwnerProvider(PinDialogFragment pinDialogFragment) {
        super(0);
        this.this$0 = pinDialogFragment;
    }

    @Override
    public final Object invoke() {
        return this.this$0.requireParentFragment();
    }
}
