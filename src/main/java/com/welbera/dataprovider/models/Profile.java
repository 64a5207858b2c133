package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the profile call: the account and the stream server it is bound to.
 */
public class Profile {
    /**
     * Same server and user shape as in the login payload, without the token.
     */
    @SerializedName("server")
    private Server server;

    @SerializedName("user")
    private User user;

    public Server getServer() {
        return server;
    }

    public User getUser() {
        return user;
    }
}
