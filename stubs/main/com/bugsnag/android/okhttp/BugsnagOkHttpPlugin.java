/*
 * Stand-in for Bugsnag's OkHttp plugin (com.bugsnag:bugsnag-plugin-android-okhttp), which the registry doesn't
 * serve. The crash reporter isn't rebuilt: the plugin is an OkHttp event listener that records nothing.
 */
package com.bugsnag.android.okhttp;

import kotlin.jvm.functions.Function0;
import okhttp3.EventListener;

public class BugsnagOkHttpPlugin extends EventListener {
    /**
     * timeProvider is ignored here. The library's plugin uses it to time each request.
     */
    public BugsnagOkHttpPlugin(Function0<Long> timeProvider) {
    }

    public BugsnagOkHttpPlugin() {
    }
}
