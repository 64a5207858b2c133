package androidx.activity.result;

/**
 * The guide's time format, kept as its number (1 = TWELVE, 2 = TWENTY_FOUR) and stored by name.
 */
public final class TimeFormatUtility {
    private static final String[] NAMES = {"TWELVE", "TWENTY_FOUR"};

    private TimeFormatUtility() {
    }

    /** The number of a stored name; an unknown name throws, as an enum's valueOf does. */
    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                // Numbers start at 1 ("TWENTY_FOUR" gives 2), so the array order fixes every
                // number; a null name matches nothing and throws.
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No time format " + name);
    }
}
