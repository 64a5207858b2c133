package androidx.fragment.app;

/**
 * The guide's text size, kept as its number (1 = Normal, 2 = Large, 3 = Extra Large, as the settings list them)
 * and stored by name.
 */
public final class TextSizeUtility {
    private static final String[] NAMES = {"Normal", "Large", "ExtraLarge"};
    /**
     * Parallel to NAMES: index i holds the sp size of number i + 1, e.g. "Large", number 2, is 16
     * sp.
     */
    private static final int[] SIZES_SP = {14, 16, 18};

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

    /** The guide's text size in sp of a size number (1..3). */
    public static int c(int size) {
        // A number outside 1..3 throws ArrayIndexOutOfBoundsException.
        return SIZES_SP[size - 1];
    }

    /** The stored name of a size number (1..3); another number throws, as an enum's values()[i] does. */
    public static String nameOf(int size) {
        return NAMES[size - 1];
    }
}
