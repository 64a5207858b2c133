package portal;

import app.util.ServerConfig;

/** One portal stand-in for the JVM, started before ServerConfig is first read (it fixes the address). */
public final class PortalHolder {
    private static Portal portal;

    public static synchronized Portal portal() throws Exception {
        if (portal == null) {
            portal = new Portal().start();
            System.setProperty("portal.url", portal.baseUrl());
        }
        // Throws if ServerConfig already held another address, because the app would then call a
        // server other than this portal.
        if (!ServerConfig.baseUrl.equals(portal.baseUrl())) {
            throw new IllegalStateException("ServerConfig was read before this portal started: " + ServerConfig.baseUrl);
        }
        return portal;
    }

    private PortalHolder() {
    }
}
