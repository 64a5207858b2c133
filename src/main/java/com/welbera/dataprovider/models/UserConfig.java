package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * App configuration as stored in the settings: playlist server, theme, logo, intro video and an
 * optional message.
 */
public class UserConfig {
    @SerializedName("id")
    private int id;

    /**
     * -1 means no theme.
     */
    @SerializedName("theme_id")
    private int themeId = -1;

    /**
     * themeId stays -1 when the stored JSON has no theme_id, because Gson only overwrites keys
     * that are present.
     */
    @SerializedName("theme_name")
    private String themeName;

    @SerializedName("host")
    private String host;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * Kept as text; null when the stored config has no port.
     */
    @SerializedName("port")
    private String port;

    /**
     * Epoch seconds of the last change.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Optional: null when none is set.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("intro_video")
    private String introVideo;

    @SerializedName("logo")
    private String logo;

    public int getId() {
        return id;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getHost() {
        return host;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    /**
     * Boxed, so null when the stored config carries no timestamp.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getIntroVideo() {
        return introVideo;
    }

    public String getLogo() {
        return logo;
    }
}
