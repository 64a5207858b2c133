package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Stream server of the account (host, ports and protocol, as Xtream-style portals give them).
 */
public class Server {
    @SerializedName("url")
    private String url;

    @SerializedName("port")
    private String port;

    @SerializedName("https_port")
    private String httpsPort;

    @SerializedName("server_protocol")
    private String serverProtocol;

    /**
     * Builds protocol://host:port/kind/username/password/id.extension, e.g.
     * http://host:8080/live/user/pass/1234.ts. A host that already carries a scheme is kept as
     * given; an empty extension is left out. kind is "live", "movie", "series" (or another path
     * such as "timeshift", with the rest of the path in id).
     */
    public String streamUrl(String kind, User user, String id, String extension) {
        StringBuilder builder = new StringBuilder();
        // A null url is read as empty instead of throwing.
        String host = url == null ? "" : url;
        // Strips every trailing slash, so "host/" gives host/live/... rather than host//live/....
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        // When the url already has a scheme, no port is added, so any port must already be part of
        // the url.
        if (host.startsWith("http://") || host.startsWith("https://")) {
            builder.append(host);
        } else {
            // The comparison ignores case, so "HTTPS" also selects https.
            boolean https = "https".equalsIgnoreCase(serverProtocol);
            String serverPort = https && httpsPort != null && !httpsPort.isEmpty() ? httpsPort : port;
            builder.append(https ? "https://" : "http://").append(host);
            // Without a port no ':' is written, so the default port of the scheme applies.
            if (serverPort != null && !serverPort.isEmpty()) {
                builder.append(':').append(serverPort);
            }
        }
        // Username and password are appended exactly as stored, with no URL encoding.
        builder.append('/').append(kind)
                .append('/').append(user.getUsername())
                .append('/').append(user.getPassword())
                .append('/').append(id);
        if (extension != null && !extension.isEmpty()) {
            builder.append('.').append(extension);
        }
        return builder.toString();
    }
}
