package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {
    public final ActivityResultRegistry k;
    public final int i;
    public final ActivityResultContract.SynchronousResult j;

    public f_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.k = registry;
        this.i = requestCode;
        this.j = result;
    }

    @Override
    public final void run() {
        // Delivers a result by request code: to the callback if its key is still pending,
        // otherwise it is stored for later.
        ActivityResultRegistry deliver = this.k;
        int requestCode = this.i;
        Object resultVal = j.getValue();
        // ActivityResultRegistry.dispatchResult does it: an unknown request code is ignored; the
        // callback gets the result only if its key is still launched, so at most once; with no
        // callback the result is parked under its key, replacing any earlier one, for later.
        deliver.dispatchResult(requestCode, resultVal);
    }
}
