/*
 * Stand-in for Bugsnag's entry point (com.bugsnag:bugsnag-android), which the registry doesn't serve.
 * Only the members the app calls; breadcrumbs go to the debug log, nothing is reported.
 */
package com.bugsnag.android;

public final class Bugsnag {
    private static final Client CLIENT = new Client();

    private Bugsnag() {
    }

    /**
     * This stub always returns a client. The library's getClient throws unless Bugsnag.start ran
     * first.
     */
    public static Client getClient() {
        return CLIENT;
    }

    public static void leaveBreadcrumb(String message) {
        CLIENT.leaveBreadcrumb(message);
    }
}
