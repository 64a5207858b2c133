package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.app.main.MainActivity;

import org.junit.Test;
import portal.PortalHolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

/** Splash, auth and login, through the main activity's navigation graph, with the portal stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Starts the app and waits for the login form of the main activity.
     */
    private AppDriver toLogin() {
        AppDriver driver = new AppDriver().start();
        // no intro video in the config and no stored session: splash, auth, then the login form
        driver.waitUntil(() -> driver.current() instanceof MainActivity && driver.current().findViewById(R.id.login_button) != null);
        return driver;
    }

    private static void login(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Both fields are filled before the click, so the request carries them.
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void anAccountThatIsNotPaidGetsTheExpiredDialogAndRetrySendsTheSameLogin() throws Exception {
        Portal portal = PortalHolder.portal();
        AppDriver driver = toLogin();
        login(driver.current(), "viewer", "viewer1234");
        driver.waitUntil(() -> AppDriver.dialogText().contains("Account Expired"));
        assertTrue(AppDriver.dialogText().contains("Your account is expired"));

        // Counted before Retry, so a new request shows that the retry really reached the portal.
        int requests = portal.requestCount();
        driver.tapDialogButton("Retry");
        // The same expired answer to a new request shows that the retry sent the same login.
        driver.waitUntil(() -> portal.requestCount() > requests && AppDriver.dialogText().contains("Account Expired"));
    }

    @Test
    public void wrongCredentialsGetTheInvalidLoginDialog() throws Exception {
        PortalHolder.portal();
        AppDriver driver = toLogin();
        login(driver.current(), "demo", "wrong");
        driver.waitUntil(() -> AppDriver.dialogText().contains("Invalid Login"));
    }

    @Test
    public void anUnreachablePortalGetsTheServerErrorDialogWhoseRetrySendsTheSameLogin() throws Exception {
        Portal portal = PortalHolder.portal();
        AppDriver driver = toLogin();
        // Made unreachable only once the login form shows, so splash and auth still reach the
        // portal.
        portal.setReachable(false);
        try {
            login(driver.current(), "viewer", "viewer1234");
            driver.waitUntil(() -> AppDriver.dialogText().contains("Server Error"));
            // Reachable again before Retry, so the retry gets the account's real answer, which is
            // expired.
            portal.setReachable(true);
            driver.tapDialogButton("Retry");
            driver.waitUntil(() -> AppDriver.dialogText().contains("Account Expired"));
        } finally {
            // Whatever the outcome, the portal is reachable again after the test.
            portal.setReachable(true);
        }
    }

    @Test
    public void aBlockedAccountGetsTheRestrictedDialog() throws Exception {
        PortalHolder.portal();
        AppDriver driver = toLogin();
        login(driver.current(), "banned", "banned1234");
        driver.waitUntil(() -> AppDriver.dialogText().contains("Restricted Access"));
    }
}
