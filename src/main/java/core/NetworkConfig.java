package core;

/**
 * Network setting read when the ApiService is built: with {@link #enabled} the Retrofit builder gets the
 * base url, the client and the Gson converter.
 */
public final class NetworkConfig {
    /**
     * This is static and mutable; it is read only when the ApiService is built.
     */
    public static boolean enabled = true;
}
