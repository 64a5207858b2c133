package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Login token as kept in the settings and sent by AuthInterceptor on every request.
 */
public class AccessToken {
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Expiry in epoch milliseconds.
     */
    @SerializedName("expires_at")
    private long expiresAt;

    @SerializedName("token_type")
    private String tokenType;

    public AccessToken() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Value of the Authorization header, e.g. "Bearer abc123"; a missing type falls back to
     * "Bearer", as the login does.
     */
    public String toHeader() {
        // Only a null type falls back to "Bearer". Any other type is used exactly as given,
        // followed by one space and the token.
        return (tokenType == null ? "Bearer" : tokenType) + " " + accessToken;
    }
}
