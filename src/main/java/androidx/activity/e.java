/*
 * Groups unrelated helpers: static StringBuilder shortcuts, lookup tables that map small integer
 * codes to labels or flags, and a Kotlin property-reference factory. An instance also plays two
 * ExoPlayer roles. As a ListenerSet event, it forwards its stored eventTime and millis to
 * onAudioPositionAdvancing. As a DRM provider, it returns a FrameworkMediaDrm or a placeholder.
 */
package androidx.activity;

import android.media.UnsupportedSchemeException;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.UUID;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class e implements ListenerSet.Event, ExoMediaDrm.Provider {
    public com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged as the second argument of onAudioPositionAdvancing when invoke runs.
     */
    public long millis;

    /**
     * The no-argument form leaves eventTime null and millis 0, which fits the DRM provider role
     * because that role reads neither field.
     */
    public e() {}

    public e(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime listener, long timeoutMillis) { this.eventTime = listener; this.millis = timeoutMillis; }

    public static StringBuilder e(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Example: f("id=", 7, ";") returns a builder holding id=7;.
     */
    public static StringBuilder f(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Appends to the caller's builder, so sb still holds a and b after the call.
     */
    public static String d(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }
    
    /**
     * Codes 1 and 2 give true, and 3 and 4 give false; any other code throws NullPointerException.
     * Compare c, where 1 and 3 are the true codes.
     */
    public static boolean b(int type) {
        switch (type) {
            case 1:  return true;
            case 2:  return true;
            case 3:  return false;
            case 4:  return false;
            default: throw null;
        }
    }

    public static boolean c(int type) {
        switch (type) {
            case 1:  return true;
            case 2:  return false;
            case 3:  return true;
            case 4:  return false;
            default: throw null;
        }
    }

    /**
     * A code outside 1 to 3 yields the four-character text "null", not a null reference; i and j
     * behave the same way.
     */
    public static String h(int status) {
    switch (status) {
      case 1:
        return "DELIVERED";
      case 2:
        return "UNDELIVERED";
      case 3:
        return "FAILURE";
      }
      return "null";
    }
    
    public static String i(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }
    
    public static String j(int type) {
        switch (type) {
            case 1:
                return "ENABLED";
            case 2:
                return "READ_ONLY";
            case 3:
                return "WRITE_ONLY";
            case 4:
                return "DISABLED";
            default:
                return "null";
        }
    }

    /**
     * Wraps a PropertyReference1Impl named binding whose owner is the given class; the second
     * argument is used as the reference's signature, with flags 0.
     */
    public static kotlin.reflect.KProperty1 g(Class serviceInterface, String implementationClassName) {
        return Reflection.property1(new PropertyReference1Impl(serviceInterface, "binding", implementationClassName, 0));
    }
    
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Both failure routes end in the same log line and the same placeholder, so the return
        // value alone cannot show which failure happened.
        UnsupportedDrmException exception;
        try {
            return FrameworkMediaDrm.newInstance(uuid); // the real constructor is private; newInstance wraps the same two failures
        } catch (UnsupportedDrmException cause) {
            exception = cause;
        } catch (Exception cause) {
            // Any other exception is wrapped with REASON_INSTANTIATION_ERROR, so both branches
            // hold an UnsupportedDrmException.
            exception = new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, cause);
        }
        // fall back to a placeholder DRM when the framework one can't be created
        com.google.android.exoplayer2.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new com.google.android.exoplayer2.drm.DummyExoMediaDrm();
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onAudioPositionAdvancing(eventTime, millis);
    }
    
}
