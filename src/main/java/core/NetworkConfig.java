package core;

import android.content.Context;

/**
 * Network settings of the Api builder. {@link #enabled} chooses the configured Api (base address,
 * shared client with the decrypting interceptor, Gson converter) over a bare one.
 */
public final class NetworkConfig {
    public static boolean enabled = true;

    public final Context context;

    public NetworkConfig(Context context) {
        this.context = context;
    }
}
