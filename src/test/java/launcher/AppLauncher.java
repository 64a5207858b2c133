package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

/**
 * The host's part of "starting the program": starts the portal stand-in on 127.0.0.1, points the app
 * at it, lets Robolectric create the application from the manifest, launches the manifest's launcher
 * activity (and every activity it starts), runs the services the app starts, sends the alarms it sets
 * when their time comes, then plays an input script and prints the screen (with the focused view, a
 * list's selected item and the notifications showing) after each step.
 *
 * Script (-Dapp.script="step; step; ..." or -Dapp.scriptFile=FILE, one step a line), steps:
 *   tap:ID_OR_TEXT       touch the visible view with that id name (e.g. login_button) or text, a match that a
 *                        touch acts on first: the view the touch reaches (it, if it takes touches, else its nearest
 *                        ancestor that does) is clicked; where that is an item of a list (a menu's entry), the list
 *                        clicks that item
 *   longtap:ID_OR_TEXT   long-click the same view
 *                        (tap: and longtap: take ID_OR_TEXT#N for the N-th of the views they would match, counted
 *                        in the print's order from 1: the main screen's options img_option#1..#5 are Update,
 *                        Messages, Exit, Multiscreen, Fullscreen)
 *   swipe:right|left     a finger's swipe that way over a free part of the screen (where no list, button or
 *                        other view that takes touches lies), sent through the activity's window
 *   type:ID_OR_TEXT=TEXT put TEXT into that field
 *   key:NAME             press a key (DPAD_DOWN, DPAD_UP, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER, ENTER, BACK, ...), leaving
 *                        touch mode first as a remote's key does
 *   wait:SECONDS         let the app run (main looper and background work) that long
 *   png:FILE             save a PNG of the current window
 *   show                 print the screen (done anyway after every step)
 * -Dapp.qualifiers=w960dp-h540dp-land-television (or any Robolectric qualifiers) starts the program as on that device,
 *   here a TV box with a TV's landscape screen (television alone keeps the default phone screen, too narrow for the
 *   guide's rows to move along by the remote).
 * Not matched by surefire's includes, so `mvn test` skips it; run it with tools/run-app.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * An exit status of 0 or 1 lets a shell script tell whether the run and every step passed.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("AppLauncher: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final StartedServices services = new StartedServices();

    @Test
    public void run() throws Exception {
        // Closed in finally, so a failing step does not leave the portal running.
        AutoCloseable portal = PortalHost.start();
        try {
            String qualifiers = System.getProperty("app.qualifiers");
            // The leading "+" adds these qualifiers to Robolectric's current ones instead of
            // replacing them.
            if (qualifiers != null) RuntimeEnvironment.setQualifiers("+" + qualifiers);
            Application app = ApplicationProvider.getApplicationContext();
            System.out.println("[app] application " + app.getClass().getName());
            // Bound before the first activity starts, so a database the activity opens finds its
            // invalidation service.
            bindServices(app);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
            // With several launcher activities, the first one the package manager returns is
            // taken.
            String launcher = launchers.get(0).activityInfo.name;
            main.setComponent(new ComponentName(app, launcher));
            launch(main);
            settle(1);
            print("start");
            for (String step : script()) {
                step(step);
                print(step);
            }
        } finally {
            portal.close();
        }
    }

    /**
     * Blank steps and steps starting with "#" are skipped, and with no script the app only waits
     * three seconds.
     */
    static List<String> script() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("app.scriptFile");
        String text = file != null ? new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)
                : System.getProperty("app.script", "wait:3");
        // Steps split at ";" and at line ends, so no step, not even the text of a type: step, can
        // hold a ";".
        for (String s : text.split("[;\n]")) {
            if (!s.trim().isEmpty() && !s.trim().startsWith("#")) steps.add(s.trim());
        }
        return steps;
    }

    /**
     * Robolectric connects a bound service only to a binder given to it: the app's bound services (Room's
     * invalidation service, which the recordings database binds) are bound as on a device.
     */
    public static void bindServices(Application app) {
        // The binder comes from a service set up here, so the app's bind call receives a binder as
        // it would on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent(app, MultiInstanceInvalidationService.class)));
    }

    /**
     * What Android does with the services the app starts: it creates each the first time, hands it every start
     * command, and destroys it once it is stopped, or stops itself with its latest start command's id (or none).
     * The intents of bound services (Robolectric lists them with the started ones) are bindServices' part.
     */
    public static final class StartedServices {
        private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
        private final Map<String, Integer> lastStartId = new HashMap<>();
        /** The start commands handed to the services, oldest first. */
        public final List<Intent> commands = new ArrayList<>();

        public void run(Application app) {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                String name = next.getComponent().getClassName();
                // This bound service is bindServices' part, and starting it here would create a
                // second instance.
                if (name.equals(MultiInstanceInvalidationService.class.getName())) continue;
                if (!running.containsKey(name)) {
                    // Created once per class name, so later start commands go to the same
                    // instance.
                    running.put(name, Robolectric.buildService(built(name, Service.class), next).create());
                    lastStartId.put(name, 0);
                }
                commands.add(next);
                // Start ids count from 1 per service: the third start command of a service gets id
                // 3.
                running.get(name).withIntent(next).startCommand(0, lastStartId.merge(name, 1, Integer::sum));
            }
            // A service stopped from outside is destroyed at once, whatever its start ids.
            for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
                ServiceController<? extends Service> service = running.remove(stopped.getComponent().getClassName());
                if (service != null) service.destroy();
            }
            running.entrySet().removeIf(entry -> {
                ShadowService service = shadowOf(entry.getValue().get());
                // As on Android, stopSelf with an older start id leaves the service running: after
                // starts 1 and 2, stopSelf(1) keeps it and stopSelf(2) destroys it. A stop id of 0
                // is taken as stopSelf without an id.
                boolean stopped = service.isStoppedBySelf() && (service.getStopSelfId() == 0 || service.getStopSelfId() == lastStartId.get(entry.getKey()));
                if (stopped) entry.getValue().destroy();
                return stopped;
            });
        }
    }

    /** What Android does with the alarms the app sets: each whose time has come goes off (a repeating one again at its next time). */
    public static void sendAlarms(Application app) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Wall-clock alarms are compared with System.currentTimeMillis, and the others with
            // SystemClock.elapsedRealtime, the Robolectric clock that idleFor moves.
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) alarms.fireAlarm(alarm);
        }
    }

    /** The app's class of that name (an activity or service the app starts), which the build may leave out. */
    private static <T> Class<? extends T> built(String name, Class<T> kind) {
        try {
            // asSubclass throws ClassCastException when the class exists but is not of that kind.
            return Class.forName(name).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not built (app/compile-excludes.txt lists it or a class it needs)", e);
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = built(intent.getComponent().getClassName(), Activity.class);
        System.out.println("[app] launching " + type.getName());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch does.
        started.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and lets background threads work, following started activities, started services and alarms. */
    private void settle(double seconds) throws Exception {
        // A do-while, so even wait:0 runs one pass over the looper, activities, services and
        // alarms.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            // Each pass moves the main looper's clock 100 ms, while the sleep below gives
            // background threads 50 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Indexed because launch adds to the list while it is walked, and an activity launched
            // in this pass is asked for its own starts in the same pass.
            for (int i = 0; i < started.size(); i++) {
                Intent next = shadowOf(started.get(i).get()).getNextStartedActivity();
                // Intents with no component, such as implicit ones, are left unlaunched.
                if (next != null && next.getComponent() != null) launch(next);
            }
            services.run(ApplicationProvider.getApplicationContext());
            sendAlarms(ApplicationProvider.getApplicationContext());
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The newest activity still alive, or null once every activity has finished.
     */
    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    private void step(String step) throws Exception {
        int colon = step.indexOf(':');
        String op = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (op) {
            case "tap": {
                View touched = touched(find(arg, true));
                // A clickable view takes the click itself, and an unclickable item of a list is
                // clicked through the list, as a touch on it would be. Anything else, such as a
                // view that only long-clicks, gets performClick.
                if (touched.isClickable() || !(touched.getParent() instanceof AdapterView)) {
                    touched.performClick();
                } else {
                    AdapterView<?> list = (AdapterView<?>) touched.getParent();
                    int position = list.getPositionForView(touched);
                    list.performItemClick(touched, position, list.getItemIdAtPosition(position));
                }
                break;
            }
            case "longtap":
                touched(find(arg, true)).performLongClick();
                break;
            case "swipe":
                if (!arg.equals("right") && !arg.equals("left")) throw new IllegalArgumentException("swipe:right or swipe:left");
                swipe(current(), arg.equals("right"));
                break;
            case "type": {
                // TEXT runs from the first "=", so it may hold "=", but the field's id or text may
                // not.
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq), false);
                v.requestFocus();
                ((TextView) v).setText(arg.substring(eq + 1));
                break;
            }
            case "key": {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg);
                if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown key " + arg);
                // A showing dialog takes keys ahead of the activity.
                Dialog dialog = shownDialog();
                android.view.Window window = dialog != null ? dialog.getWindow() : current().getWindow();
                leaveTouchMode(window.getDecorView());
                boolean handled = dialog != null ? dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))
                        : current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                // The up key goes out whether or not the down was handled, and current() is asked
                // again because the down (BACK) may have finished the activity.
                if (dialog != null) dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                else if (current() != null) current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                // The focus moves only when nothing handled the down, and then only for arrow
                // keys.
                if (!handled) moveFocus(window.getDecorView(), code);
                break;
            }
            case "wait":
                settle(Double.parseDouble(arg));
                // wait and png return without the half-second settle that input steps get.
                return;
            case "png":
                png(arg);
                return;
            case "show":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Half a second lets the app react to the input before the screen is printed.
        settle(0.5);
    }

    /**
     * The view a touch on {@code v} reaches: {@code v} if it takes touches, else its nearest ancestor that does, or
     * that is an item of a list (the list takes the touch for it).
     */
    private static View touched(View v) {
        // The walk ends at the window's root, whose parent is not a View.
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (takesTouch(t)) return t;
        }
        // When nothing up the chain takes touches, the view itself is acted on.
        return v;
    }

    private static boolean takesTouch(View v) {
        // An item of a list takes the touch even when it is not clickable, since the list handles
        // its clicks.
        return v.isClickable() || v.isLongClickable() || v.getParent() instanceof AdapterView;
    }

    /** A finger's swipe to the right or left over a free part of the screen, sent through the activity's window. */
    public static void swipe(Activity a, boolean right) {
        View root = a.getWindow().getDecorView();
        // A quarter of the window's width, negative for a left swipe: on a 960-pixel-wide window,
        // 240 pixels.
        float length = root.getWidth() / 4f * (right ? 1 : -1);
        float[] from = freeSpot(root, length);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        // A single move halfway along, 20 ms apart, so the gesture lasts 40 ms.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, from[0] + length / 2, from[1], 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, from[0] + length, from[1], 0));
    }

    /**
     * Where a finger starts a swipe of that length: on a free part of the screen (no view that takes touches
     * under it), nearest the middle of the window, with room for the swipe; the middle if there is none.
     */
    private static float[] freeSpot(View root, float length) {
        // The fallback centres the swipe, not its start, on the middle of the window.
        float[] best = {root.getWidth() / 2f - length / 2, root.getHeight() / 2f};
        double distance = Double.MAX_VALUE;
        // A 31 by 31 grid at every 1/32 of the width and height, skipping the edges.
        for (int i = 1; i < 32; i++) {
            for (int j = 1; j < 32; j++) {
                float x = root.getWidth() * i / 32f, y = root.getHeight() * j / 32f;
                // Distance from the swipe's midpoint to the window's middle, so the swipe as a
                // whole stays central.
                double d = Math.hypot(x + length / 2 - root.getWidth() / 2f, y - root.getHeight() / 2f);
                // The swipe's end must stay strictly inside the window.
                if (x + length > 0 && x + length < root.getWidth() && d < distance && free(root, x, y)) {
                    best = new float[] {x, y};
                    distance = d;
                }
            }
        }
        return best;
    }

    /** Whether a touch at (x, y) of the window goes through {@code group} to no view that takes touches. */
    private static boolean free(View group, float x, float y) {
        if (!(group instanceof ViewGroup)) return true;
        int[] at = new int[2];
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            View v = ((ViewGroup) group).getChildAt(i);
            v.getLocationInWindow(at);
            if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) continue;
            // Lists and scroll views count as taken even when they are not clickable, because they
            // claim drags, and a taken view anywhere below makes the spot taken.
            if (v.isClickable() || v.isLongClickable() || v instanceof RecyclerView || v instanceof android.widget.AdapterView
                    || v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView || !free(v, x, y)) {
                return false;
            }
        }
        return true;
    }

    /** A key press leaves touch mode before the window hands the key on, so every focusable view can take the focus. */
    private static void leaveTouchMode(View root) {
        try {
            // getViewRootImpl and ensureTouchMode are not public, so they are reached by
            // reflection; on failure the key is still sent, with touch mode left as it was.
            Object viewRoot = root.getClass().getMethod("getViewRootImpl").invoke(root);
            java.lang.reflect.Method ensure = viewRoot.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
            ensure.setAccessible(true);
            ensure.invoke(viewRoot, false);
        } catch (ReflectiveOperationException e) {
            System.out.println("[app] could not leave touch mode: " + e);
        }
    }

    /** What the window does with an arrow key nobody handled: the focus moves that way. */
    private static void moveFocus(View root, int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View focused = root.findFocus();
        // With nothing focused, FocusFinder picks the next view that way starting from the root.
        View next = focused == null ? android.view.FocusFinder.getInstance().findNextFocus((ViewGroup) root, null, direction)
                : focused.focusSearch(direction);
        if (next != null) next.requestFocus(direction);
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered, and once it is dismissed no dialog counts as
        // shown.
        return d != null && d.isShowing() ? d : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        // Activity first, dialog last: find searches from the end, so the dialog is matched first,
        // and png draws the last root.
        if (a != null) roots.add(a.getWindow().getDecorView());
        Dialog d = shownDialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /**
     * The visible view whose id name or text is {@code key}, dialogs first; to be touched, one that a touch acts on comes first.
     * {@code key#N} is the N-th of those views (from 1), counted in the print's order.
     */
    private View find(String key, boolean touch) {
        // Only an N of 1 or more is split off, so "name#0" is looked up as written.
        java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        int nth = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 0;
        if (nth > 0) key = numbered.group(1);
        List<View> roots = roots();
        // For a touch, a first pass takes only matches that a touch acts on and a second takes any
        // match, while type: makes one pass over all.
        for (boolean acted : touch ? new boolean[] {true, false} : new boolean[] {false}) {
            List<View> found = new ArrayList<>();
            for (int i = roots.size() - 1; i >= 0; i--) {
                List<View> inRoot = new ArrayList<>();
                find(roots.get(i), key, acted, inRoot);
                // Without #N, the first match in the topmost window wins.
                if (nth == 0 && !inRoot.isEmpty()) return inRoot.get(0);
                // Prepending keeps found in print order, activity views before dialog views, which
                // is how #N counts.
                found.addAll(0, inRoot);
            }
            // With fewer than N matches that a touch acts on, the second pass counts all matches
            // instead.
            if (nth > 0 && found.size() >= nth) return found.get(nth - 1);
        }
        throw new IllegalStateException("no visible view with id or text '" + key + "'" + (nth > 0 ? " #" + nth : ""));
    }

    private static void find(View v, String key, boolean acted, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if ((key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText())))
                && (!acted || takesTouch(touched(v)))) {
            found.add(v);
            // A matching view's children are not searched, so a match inside a match is never
            // found.
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, acted, found);
        }
    }

    private void print(String step) {
        Activity a = current();
        System.out.println("=== after '" + step + "': " + (a == null ? "no activity" : a.getClass().getSimpleName()));
        if (a != null) dump(a.getWindow().getDecorView(), "  ");
        Dialog d = shownDialog();
        if (d != null) {
            System.out.println("  [dialog]");
            dump(d.getWindow().getDecorView(), "    ");
        }
        NotificationManager notices = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notices).getAllNotifications()) {
            System.out.println("  [notification] \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " hint=\"" + ((EditText) v).getHint() + "\"" : "";
        boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
        // Only views with an id, text, focus or no children are printed; unprinted groups add no
        // indent, but their children are still visited.
        if (id != null || !text.isEmpty() || leaf || v.isFocused()) {
            System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id) + text + hint
                    + (v.isFocused() ? " [focused]" : "") + (v.getParent() instanceof AdapterView && v.isSelected() ? " [selected]" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), id != null || !text.isEmpty() || v.isFocused() ? indent + "  " : indent);
        }
    }

    private static String idName(View v) {
        // Besides NO_ID, id 0 is treated as no id.
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void png(String file) throws Exception {
        List<View> roots = roots();
        // When a dialog shows, only its window is drawn, not the activity beneath it.
        View root = roots.get(roots.size() - 1);
        // At least 1 by 1, because createBitmap rejects a zero width or height, as a window not
        // yet laid out has.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] saved " + new File(file).getAbsolutePath() + " (" + w + "x" + h + ")");
    }
}
