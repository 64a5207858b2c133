package launcher;

import portal.Portal;

/**
 * Starts the portal stand-in of stubs/portal on 127.0.0.1 and points the app at it through the
 * system property ServerConfig reads ({@code portal.url}). With {@code -Dportal.off=true} no
 * portal serves (the app then meets an unreachable address).
 */
final class PortalHost {
    /**
     * Call this before ServerConfig is first read. The returned closer stops whatever this
     * started.
     */
    static AutoCloseable start() throws Exception {
        if (Boolean.getBoolean("portal.off")) {
            System.setProperty("portal.url", "http://127.0.0.1:9/service/");
            System.out.println("[portal] off: the app reaches no portal");
            // There is nothing to stop, so callers can close either result the same way.
            return () -> { };
        }
        Portal portal = new Portal().start();
        System.setProperty("portal.url", portal.baseUrl());
        System.out.println("[portal] stand-in serving at " + portal.baseUrl());
        return portal::shutdown;
    }

    private PortalHost() {
    }
}
