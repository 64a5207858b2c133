package launcher;

import java.lang.reflect.Method;

/**
 * Starts the portal stand-in of stubs/portal on 127.0.0.1 and points the app at it through the
 * system property ServerConfig reads. Without the stand-in the app reaches no portal at all.
 */
final class PortalHost {
    static final String STAND_IN = System.getProperty("portal.class", "portal.PortalServer");
    static final String URL_PROPERTY = System.getProperty("portal.urlProperty", "portal.url");

    static AutoCloseable start() throws Exception {
        Class<?> type;
        try {
            type = Class.forName(STAND_IN);
        } catch (ClassNotFoundException e) {
            System.out.println("[portal] no stand-in class " + STAND_IN + ": no portal serves");
            System.setProperty(URL_PROPERTY, "http://127.0.0.1:9/service/");
            return () -> { };
        }
        Object server = type.getConstructor().newInstance();
        Method start = type.getMethod("start");
        Object url = start.invoke(server);
        System.setProperty(URL_PROPERTY, String.valueOf(url));
        System.out.println("[portal] stand-in serving at " + url);
        return (AutoCloseable) server;
    }

    private PortalHost() {
    }
}
