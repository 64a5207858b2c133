package androidx.fragment.app;

/**
 * The guide's text size, kept as its number (1 = Small, 2 = Normal, 3 = Large) and stored by name.
 */
public final class TextSizeUtility {
    private static final String[] NAMES = {"Small", "Normal", "Large"};

    private TextSizeUtility() {
    }

    /** The number of a stored name; an unknown name throws, as an enum's valueOf does. */
    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No text size " + name);
    }

    /** The stored name of a size number (1..3); another number throws, as an enum's values()[i] does. */
    public static String nameOf(int size) {
        return NAMES[size - 1];
    }
}
