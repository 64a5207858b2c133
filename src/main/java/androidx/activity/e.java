package androidx.activity;

import android.media.UnsupportedSchemeException;

import b5.o_2;

import java.util.UUID;

import o3.p_2;
import o3.t_2;
import o3.y;

import rb.a0_2;
import rb.u_2;

public final class e implements o_2.a_2, p_2.c_2 {

    public e() {}

    public e(l3.b_2.a_2 listener, long timeoutMillis) {}

    /**
     * Starts a builder holding the single character c.
     */
    public static StringBuilder e(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * e.g. f("x=", 5, ";") gives a builder holding "x=5;".
     */
    public static StringBuilder f(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String d(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }
    
    /**
     * True for 1 and 2, false for 3 and 4; any other value throws NullPointerException.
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

    /**
     * True for 1 and 3, false for 2 and 4; any other value throws NullPointerException.
     */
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
     * Unknown values yield the literal text "null", not a null reference.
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

    public static xb.i_2 g(Class serviceInterface, String implementationClassName) {
        return a0_2.c(new u_2(serviceInterface, implementationClassName));
    }
    
    /**
     * Any failure building the framework DRM is logged and replaced by an o3.n_2 instance, so this
     * never throws for creation errors.
     */
    @Override
    public p_2 a(UUID uuid) {
        y exception;
        try {
            return new t_2(uuid);
        } catch (UnsupportedSchemeException cause) {
            exception = new y(cause);
        } catch (Exception cause) {
            exception = new y(cause);
        }
        // fall back to a placeholder DRM when the framework one can't be created
        b5.p_2.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new o3.n_2();
    }

    @Override
    public void invoke(Object obj) {
        ((l3.b_2) obj).M();
    }
    
}
