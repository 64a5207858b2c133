package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message from or to the portal; the chat shows its text.
 */
public class Message {
    /**
     * Gson fills this from the "message" key and leaves it null when the key is missing.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
