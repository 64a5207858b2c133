package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;

import chat.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;
import portal.PortalHolder;

/**
 * The main screen's message option opens the messages: the portal's messages show, and a sent one reaches it; on a TV
 * box the remote reaches the option.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Test
    public void theMessageOptionListsThePortalsMessagesAndSendsOne() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        Portal portal = PortalHolder.portal();
        View messages = openMessages(driver);

        // Counted before sending, so any growth comes from the sent message.
        int sent = portal.messages().size();
        ((EditText) messages.findViewById(R.id.message_input)).setText("The sound drops on channel 101");
        messages.findViewById(R.id.send_button).performClick();
        // String.valueOf turns a missing toast into "null", so the wait goes on until the success
        // toast shows.
        driver.waitUntil(() -> "Message Sent Successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(portal.messages().size() > sent);
        // The portal holds the sent text itself.
        assertTrue(portal.messages().toString().contains("The sound drops on channel 101"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvLeftFromTheMenuOpensTheOptionsWhoseSecondOpensTheMessages() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        View menu = screen.requireView().findViewById(R.id.rv_menu);
        driver.waitUntil(() -> AppDriver.find(menu, "Home") != null);
        // The menu must hold the focus for LEFT to open the options column.
        menu.requestFocus();

        // LEFT opens the column left of the menu with the focus on its first option (Update)
        driver.remote(KeyEvent.KEYCODE_DPAD_LEFT);
        RecyclerView options = screen.requireView().findViewById(R.id.rv_options);
        // The options are open once all five show and the first one holds the focus.
        driver.waitUntil(() -> options.getVisibility() == View.VISIBLE && options.getChildCount() == 5 && options.getChildAt(0).hasFocus());
        // DOWN moves to the second option, and CENTER picks it.
        driver.remote(KeyEvent.KEYCODE_DPAD_DOWN);
        driver.remote(KeyEvent.KEYCODE_DPAD_CENTER);
        shownMessages(driver, screen);
    }

    /** Opens the main screen's messages and waits for the portal's first one. */
    static View openMessages(AppDriver driver) {
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // the second option (id 5, the message icon) opens the messages over the screen
        driver.chooseOption(screen, 1);
        // The messages count as open only once the portal's first message shows.
        return shownMessages(driver, screen);
    }

    /** Waits for the messages over the screen and the portal's first one in them. */
    private static View shownMessages(AppDriver driver, PlaybackFragment screen) {
        // The chat has to be added and its view made before its texts are read.
        driver.waitUntil(() -> chat(screen) != null && chat(screen).getView() != null);
        View messages = chat(screen).requireView();
        // The portal's first message is the sign that loading is done.
        driver.waitUntil(() -> AppDriver.texts(messages).contains("Welcome to the service.|"));
        return messages;
    }

    /**
     * Gives null until the chat fragment has been added.
     */
    private static ChatFragment chat(PlaybackFragment screen) {
        // the menu pane adds it to its parent's (the screen's) fragments, shown as a dialog
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) return (ChatFragment) fragment;
        }
        return null;
    }
}
