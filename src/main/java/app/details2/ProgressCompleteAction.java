/*
 * Passes 100.0F to the shared volumeEvents when the trailer dialog invokes it. This is the
 * counterpart to the 0.0F sent when a series trailer opens.
 */
package app.details2;

import eb.Unit;

import qb.Function0;
import rb.Lambda;

public final class ProgressCompleteAction extends Lambda implements Function0 {
    public final BaseDetailsFragment fragment;

    @Override
    public final Object invoke() {
        fragment.getViewModel().volumeEvents.l(100.0F);
        return Unit.INSTANCE;
    }

    public ProgressCompleteAction(BaseDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
