package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every portal reply: a status flag and the payload, which the response interceptor
 * has already decrypted by the time Gson reads it.
 */
public class Response<T> {
    /**
     * Gson leaves this false when the reply has no status key.
     */
    @SerializedName("status")
    private boolean status;

    /**
     * The concrete type is fixed by the caller's type token; the value is null when the reply has
     * no data key.
     */
    @SerializedName("data")
    private T data;

    public boolean getSuccess() {
        return status;
    }

    /**
     * Same flag as getSuccess(); callers use both names.
     */
    public boolean isSuccessful() {
        return status;
    }

    public T getData() {
        return data;
    }
}
