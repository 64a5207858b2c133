package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.app.main.MainActivity;

import org.junit.Test;
import portal.PortalHolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auth screen: a stored session is checked with the profile call and routed. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Test
    public void aStoredSessionOfAnExpiredAccountGetsTheExpiredDialogWhoseLoginButtonOpensTheLoginForm() throws Exception {
        // The portal starts before the app's first start, so the app reads its address.
        PortalHolder.portal();
        AppDriver first = new AppDriver().start();
        first.waitUntil(() -> first.current() instanceof MainActivity && first.current().findViewById(R.id.login_button) != null);
        ((EditText) first.current().findViewById(R.id.username)).setText("viewer");
        ((EditText) first.current().findViewById(R.id.password)).setText("viewer1234");
        first.current().findViewById(R.id.login_button).performClick();
        // the login stores the session whatever the account's status
        first.waitUntil(() -> AppDriver.dialogText().contains("Account Expired"));
        // Dismissed here so that the next start's wait finds the dialog that start shows itself,
        // not this one.
        AppDriver.dialog().dismiss();

        // the next start checks the stored session
        AppDriver next = new AppDriver().start();
        next.waitUntil(() -> next.current() instanceof MainActivity && AppDriver.dialogText().contains("Account Expired"));
        // The test does not fix the button order, so either order is accepted.
        assertTrue(AppDriver.dialogText().contains("Retry|Login|") || AppDriver.dialogText().contains("Login|Retry|"));
        next.tapDialogButton("Login");
        next.waitUntil(() -> next.current().findViewById(R.id.login_button) != null);
    }

    /**
     * Starts the app, waits for the login form and submits it. The caller waits for the outcome.
     */
    private static AppDriver signIn(String username, String password) {
        AppDriver first = new AppDriver().start();
        first.waitUntil(() -> first.current() instanceof MainActivity && first.current().findViewById(R.id.login_button) != null);
        ((EditText) first.current().findViewById(R.id.username)).setText(username);
        ((EditText) first.current().findViewById(R.id.password)).setText(password);
        first.current().findViewById(R.id.login_button).performClick();
        return first;
    }

    @Test
    public void aStoredSessionOfABlockedAccountGetsTheRestrictedDialog() throws Exception {
        PortalHolder.portal();
        AppDriver first = signIn("banned", "banned1234");
        first.waitUntil(() -> AppDriver.dialogText().contains("Restricted Access"));
        AppDriver.dialog().dismiss();

        AppDriver next = new AppDriver().start();
        next.waitUntil(() -> next.current() instanceof MainActivity && AppDriver.dialogText().contains("Restricted Access"));
        assertTrue(AppDriver.dialogText().contains("Login|"));
    }

    @Test
    public void aStoredSessionOfAPaidAccountGoesStraightToTheMainScreen() throws Exception {
        // Marking the account active on the portal before the login sends both starts to the main
        // screen.
        PortalHolder.portal().setActive("member");
        AppDriver first = signIn("member", "member1234");
        first.waitUntil(() -> MainScreenTest.onMainScreen(first.current()));

        AppDriver next = new AppDriver().start();
        // More than one activity means the launcher moved on, so the main screen is reached from
        // the stored session.
        next.waitUntil(() -> next.activities.size() > 1 && MainScreenTest.onMainScreen(next.current()));
    }
}
