/*
 * Holds an HTTP protocol version, 1.1 by default, and formats it as HTTP/major.minor.
 */
package net.jalvovia;

public final class HttpVersion {
    public int major; // major version
    public int minor; // minor version

    public HttpVersion() {
        major = 1;
        minor = 1;
    }

    @Override
    public final String toString() {
        return "HTTP/" + major + "." + minor;
    }

    public HttpVersion(String str) {
        // Reads one digit after the slash as major and the digit after the dot as minor, so
        // "HTTP/1.0" gives 1 and 0. Other strings leave both at 0.
        if (str.startsWith("HTTP/") && str.length() > 7) {
            int index = str.indexOf('/');
            major = Integer.parseInt(str.substring(index + 1, index + 2));
            minor = Integer.parseInt(str.substring(index + 3, index + 4));
        }
    }
}
