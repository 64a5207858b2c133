package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of app-configs: the configuration of this app for the current user.
 */
public class AppConfig {
    @SerializedName("config")
    private UserConfig config;

    /**
     * Null when the payload has no config key.
     */
    public UserConfig getConfig() {
        return config;
    }
}
