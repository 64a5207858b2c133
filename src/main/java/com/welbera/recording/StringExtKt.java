/*
 * Kotlin string extension helpers: a logging call that takes a tag, and a URL check built on
 * OkHttp's parser.
 */
package com.welbera.recording;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class StringExtKt {
    // Only checks its arguments; nothing is written to the log
    public static final void logd(@NotNull String str, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    public static final boolean isValidUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        HttpUrl.Companion companion = HttpUrl.Companion;
        HttpUrl url = null;
        try {
            url = companion.get(str);
        } catch (IllegalArgumentException unused) {
        }
        return url != null;
    }
}
