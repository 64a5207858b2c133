package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Stream account; username and password are part of every stream URL.
 */
public class User {
    @SerializedName("username")
    private String username;

    /**
     * Stored as plain text because it goes into every stream URL.
     */
    @SerializedName("password")
    private String password;

    /**
     * "Active", "Blocked" or "Expired".
     */
    @SerializedName("status")
    private String status;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }
}
