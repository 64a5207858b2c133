package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of auth/login: the token, its expiry text ("yyyy-MM-dd HH:mm:ss") and the account.
 */
public class LoginResponse {
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Kept as the server's text; parse it with the pattern "yyyy-MM-dd HH:mm:ss" when the expiry
     * time is needed.
     */
    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * Same server and account objects that the profile call returns.
     */
    @SerializedName("server")
    private Server server;

    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Server getServer() {
        return server;
    }

    public User getUser() {
        return user;
    }
}
