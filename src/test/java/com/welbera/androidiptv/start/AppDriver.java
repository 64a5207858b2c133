package com.welbera.androidiptv.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the program from its launcher activity like the launcher does: the activities and services it starts, its alarms, views, dialogs. */
final class AppDriver {
    final List<Activity> activities = new ArrayList<>();
    /** The intents the app sent to other apps (an outside player). */
    final List<Intent> outside = new ArrayList<>();
    final launcher.AppLauncher.StartedServices services = new launcher.AppLauncher.StartedServices();

    /**
     * Each call acts as a fresh process start on the same application. AuthTest calls it twice in
     * one test, and the stored session survives.
     */
    AppDriver start() {
        // as on a device, where each start is a fresh process: the WorkManager of an earlier test's application goes
        androidx.work.impl.WorkManagerImpl earlier = androidx.work.impl.WorkManagerImpl.getInstance();
        if (earlier != null) earlier.cancelAllWork();
        try {
            // Clearing the static instance makes the next getInstance build one for the current
            // application instead of returning the earlier one.
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        launcher.AppLauncher.bindServices(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        activities.add(Robolectric.buildActivity(StartActivity.class).setup().get());
        return this;
    }

    /** Runs the main looper and the app's background work until the condition holds (at most 10 s). */
    void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, because each step moves the looper's own clock by 100
        // ms and only real time bounds the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            step();
        }
    }

    void step() {
        // This advances the paused main looper by 100 ms and runs every task posted or due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An index loop, not for-each: starting an activity appends to this list, and the new one
        // is checked in the same pass.
        for (int i = 0; i < activities.size(); i++) {
            Intent next = shadowOf(activities.get(i)).getNextStartedActivity();
            // An intent with no component names no class of this app, so it is recorded instead of
            // started.
            if (next != null && next.getComponent() == null) {
                outside.add(next);
            } else if (next != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activities.add(Robolectric.buildActivity(type, next).setup().get());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        services.run(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        launcher.AppLauncher.sendAlarms(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        try {
            // A short real sleep lets background threads such as network and database work
            // progress between steps.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    Activity current() {
        return activities.get(activities.size() - 1);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog can still return a dismissed dialog, so only a showing one counts.
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the showing dialog, or "" when none shows. */
    static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /**
     * This joins visible TextView texts depth-first, each followed by '|', so "Login|" matches a
     * whole text. Example: title Account Expired with buttons Retry and Login gives "Account
     * Expired|Retry|Login|". A hidden group hides all its children.
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Picks the item with that title from the showing menu dialog (a list of items). */
    void pickFromMenu(String item) {
        waitUntil(() -> dialogText().contains(item + "|"));
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) dialog()).getListView();
        int position = 0;
        while (!item.equals(list.getItemAtPosition(position))) position++;
        // No view is passed, and position serves as both the position and the id given to the
        // listener.
        list.performItemClick(null, position, position);
        step();
    }

    /** Presses a remote's key on the current activity's window, which has the focus as on a TV box (not in touch mode). */
    void remote(int keyCode) throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // the window's own input path: keys nobody handles move the focus
        Object window = View.class.getMethod("getViewRootImpl").invoke(current().getWindow().getDecorView());
        window.getClass().getMethod("windowFocusChanged", boolean.class).invoke(window, true);
        java.lang.reflect.Method dispatch = window.getClass().getMethod("dispatchInputEvent", android.view.InputEvent.class);
        dispatch.invoke(window, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        dispatch.invoke(window, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
        step();
    }

    /** Opens the main screen's options column with a finger's swipe to the right (through the window to its touch listener) and clicks the option at that position. */
    void chooseOption(PlaybackFragment screen, int position) {
        View root = screen.requireView();
        launcher.AppLauncher.swipe(screen.requireActivity(), true);
        RecyclerView options = root.findViewById(R.id.rv_options);
        waitUntil(() -> options.getVisibility() == View.VISIBLE && options.getChildCount() > position);
        options.getChildAt(position).performClick();
    }

    /** The next start command that the app's service of that class was given (the steps run the services as the launcher does). */
    Intent startCommand(Class<?> service) {
        // This is a supplier so every check re-reads the commands list as the services run.
        java.util.function.Supplier<java.util.Optional<Intent>> next = () -> services.commands.stream()
                .filter(command -> service.getName().equals(command.getComponent().getClassName())).findFirst();
        waitUntil(() -> next.get().isPresent());
        Intent command = next.get().get();
        // The command is removed so a later call for the same class waits for the next command
        // instead of returning this one.
        services.commands.remove(command);
        return command;
    }

    /** Clicks the showing dialog's button with that text. */
    void tapDialogButton(String text) {
        View button = find(dialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text + " in " + dialogText());
        button.performClick();
        step();
    }

    static View find(View v, String text) {
        // contentEquals matches styled text too. Only the view's own visibility is checked, and
        // the first match in depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
