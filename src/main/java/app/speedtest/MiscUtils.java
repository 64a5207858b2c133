/*
 * Loose static helpers for strings, maps, logging, state names and scaling. The instance is a
 * listener event that delivers a stored audio-decoder-initialized notification to each analytics
 * listener.
 */
package app.speedtest;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MiscUtils implements ListenerSet.Event {
    public com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event;
    public String text;
    public long first;
    public long second;

    /**
     * Returns the builder's whole content after the append, not only the class name.
     */
    public static String appendClassName(Object object, StringBuilder builder) {
        builder.append(object.getClass().getName());
        return builder.toString();
    }

    public static StringBuffer newStringBuffer(String text) {
        return new StringBuffer().append(text);
    }

    /**
     * Values are boxed to Integer. If keys repeat, the later put overwrites the earlier one.
     */
    public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3,
            String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    public static void logNumbered(String prefix, int number, String tag) {
        Log.w(tag, prefix + number);
    }

    @Override
    public void invoke(Object o) {
        com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) o;
        listener.onAudioDecoderInitialized(event, text, second);
        // Both overloads are called for each listener: the three-argument one gets only the second
        // duration, the four-argument one gets both.
        listener.onAudioDecoderInitialized(event, text, first, second);
    }

    public MiscUtils(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event, String text, long first, long second) { this.event = event; this.text = text; this.first = first; this.second = second; }

    /**
     * Only codes 1 to 7 map to names. Any other value runs throw null, which raises a
     * NullPointerException.
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "NEW";
        }
        if (state == 2) {
            return "BLOCKED";
        }
        if (state == 3) {
            return "RUNNABLE";
        }
        if (state == 4) {
            return "TERMINATED";
        }
        if (state == 5) {
            return "TIMED_WAITING";
        }
        if (state == 6) {
            return "WAITING";
        }
        if (state != 7) {
            throw null;
        }
        return "UNKNOWN";
    }

    /**
     * Shifts by origin, scales, then offsets: value 5, origin 2, scale 3, offset 1 give (5-2)*3+1
     * = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * The iterator yields exactly one handler; any failure while building it becomes a
     * ServiceConfigurationError that keeps the original cause.
     */
    public static Iterator serviceIterator() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Passes only for null; any non-null object throws ClassCastException.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Status codes 1 to 4 get names; any other code yields the text "null" instead of failing.
     */
    public static String testStatusName(int status) {
        if (status == 1) {
            return "START";
        }
        if (status == 2) {
            return "IN_PROGRESS";
        }
        if (status == 3) {
            return "COMPLETED";
        }
        if (status == 4) {
            return "ERROR";
        }
        return "null";
    }
}
