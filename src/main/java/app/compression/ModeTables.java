package app.compression;

/**
 * The Aztec text modes 0..4 (UPPER, LOWER, DIGIT, MIXED, PUNCT) and their switch codes, as in
 * ZXing's HighLevelEncoder (core 3.4.1).
 */
public final class ModeTables {
    /**
     * Latch from mode [from] to mode [to]: the bit count in the high 16 bits, the code bits in the
     * low 16 (e.g. UPPER to PUNCT latches through MIXED: 10 bits, 29 then 30).
     */
    public static final int[][] transitionCosts = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** Shift code from mode [from] for one symbol of mode [to]; -1 where no shift exists. */
    public static final int[][] symbolCodes = {
        {-1, -1, -1, -1, 0, -1},
        {28, -1, -1, -1, 0, -1},
        {15, -1, -1, -1, 0, -1},
        {-1, -1, -1, -1, 0, -1},
        {-1, -1, -1, -1, -1, -1},
        {-1, -1, -1, -1, -1, -1},
    };

    /**
     * Indexed by mode number like both tables' rows and columns, so reordering one breaks the
     * others; e.g. transitionCosts[2][0] is DIGIT to UPPER, (4 << 16) + 14: 4 bits, code 14.
     */
    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    private ModeTables() {
    }
}
