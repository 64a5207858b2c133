/*
 * Stand-in for Bugsnag's Client (com.bugsnag:bugsnag-android), which the registry doesn't serve.
 * Only the members the app calls: the user is kept in memory, breadcrumbs go to the debug log, nothing is reported.
 */
package com.bugsnag.android;

public final class Client {
    private User user = new User(null, null, null);

    public void setUser(String id, String email, String name) {
        user = new User(id, email, name);
    }

    public User getUser() {
        return user;
    }

    public void leaveBreadcrumb(String message) {
        android.util.Log.d("Bugsnag", message);
    }
}
