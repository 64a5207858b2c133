package app.text;

/** The shared string-building steps of the value types' toString methods. */
public final class StringBuilderFactory {
    /**
     * create and newBuilder are identical, kept under both names callers use.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last value and the closing character and returns the text. */
    public static String finish(StringBuilder builder, String last, char end) {
        return builder.append(last).append(end).toString();
    }

    /**
     * Identical to finish, kept under the name other callers use.
     */
    public static String appendAndBuild(StringBuilder builder, String last, char end) {
        return builder.append(last).append(end).toString();
    }

    private StringBuilderFactory() {
    }
}
