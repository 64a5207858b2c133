/*
 * Broadcast receiver whose only work, for whatever intent reaches it, is to write one fixed
 * app-updated message through Log2; neither the context nor the intent is read.
 */
package com.welbera.androidiptv.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Log2;

import org.jetbrains.annotations.NotNull;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Log2.log("App Updated to 1671343019");
    }
}
