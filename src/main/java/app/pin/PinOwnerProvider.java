package app.pin;

/**
 * Supplies the dialog's T() result as the owner of the settings view model store.
 */
public final class PinOwnerProvider extends rb.m_2 implements qb.a_2 {
    public final PinDialogFragment this$0;

    public PinOwnerProvider(PinDialogFragment pinDialogFragment) {
        super(0);
        this.this$0 = pinDialogFragment;
    }

    @Override
    public final Object invoke() {
        return this.this$0.T();
    }
}
