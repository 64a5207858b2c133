package androidx.activity;

public final class f_2 implements Runnable {
    public final ComponentActivity.b k;
    public final int i;
    public final d.a_2.a_3 j;

    public f_2(ComponentActivity.b registry, int requestCode, d.a_2.a_3 result) {
        this.k = registry;
        this.i = requestCode;
        this.j = result;
    }

    @Override
    public final void run() {
        // Delivers a result by request code: to the callback if its key is still pending,
        // otherwise it is stored for later.
        androidx.activity.result.g_2 deliver = this.k;
        int requestCode = this.i;
        Object resultVal = j.a;
        String key = (String) deliver.b.get(requestCode);
        if (key != null) {
            androidx.activity.result.g_2.a_2 entry = (androidx.activity.result.g_2.a_2) deliver.f.get(key);
            if (entry != null) {
                androidx.activity.result.b_2 activityResultCallback = entry.a;
                if (activityResultCallback != null) {
                    // The callback fires only if the key was still in e_3, so each result reaches
                    // it at most once.
                    if (deliver.e_3.remove(key)) {
                        activityResultCallback.a(resultVal);
                        return;
                    }
                    return;
                }
            }
            // With no callback, the result is parked in g under its key, replacing any earlier
            // value, for delivery later.
            deliver.h.remove(key);
            deliver.g.put(key, resultVal);
        }
    }
}
