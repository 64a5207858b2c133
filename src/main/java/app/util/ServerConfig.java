/*
 * Static URLs and values set once when the class loads. The base URL is the "portal.url" system
 * property, or a built-in default when the property is unset, and the service URL appends a
 * decoded suffix to it. The three remaining values come from StringDecoder.decode on numeric keys.
 */
package app.util;

import android.os.Environment;

import app.strings.StringDecoder;

import org.jetbrains.annotations.NotNull;

public final class ServerConfig {

    @NotNull
    public static final String baseUrl;

    @NotNull
    public static final String serviceUrl;

    @NotNull
    public static final String primaryValue;

    @NotNull
    public static final String secondaryValue;

    @NotNull
    public static final String tertiaryValue;

    static {
        StringDecoder.decode(-763093L);
        StringBuilder builder = new StringBuilder();
        StringDecoder.decode(-42950436053L);
        // The empty strings appended around the property leave it unchanged, so baseUrl equals the
        // property value or the default.
        builder.append("").append(System.getProperty("portal.url", "https://portal.example/service/"));
        StringDecoder.decode(-81605141717L);
        baseUrl = builder.append("").toString();
        StringDecoder.decode(-120259847381L);
        serviceUrl = baseUrl + StringDecoder.decode(-274878670037L);
        Environment.getExternalStorageDirectory().getPath();
        StringDecoder.decode(-300648473813L);
        primaryValue = StringDecoder.decode(-356483048661L);
        StringDecoder.decode(-498216969429L);
        StringDecoder.decode(-721555268821L);
        secondaryValue = StringDecoder.decode(-944893568213L);
        tertiaryValue = StringDecoder.decode(-1017908012245L);
    }
}
