package v6;

public abstract class n_2 extends com.google.zxing.oned.OneDReader {
	public static final int[] j = {1, 1, 1};

	public static final int[] k = {1, 1, 1, 1, 1};

	/**
	 * One row of four widths per digit 0-9.
	 */
	public static final int[][] m =
			{
					{3, 2, 1, 1}, // 0
					{2, 2, 2, 1}, // 1
					{2, 1, 2, 2}, // 2
					{1, 4, 1, 1}, // 3
					{1, 1, 3, 2}, // 4
					{1, 2, 3, 1}, // 5
					{1, 1, 1, 4}, // 6
					{1, 3, 1, 2}, // 7
					{1, 2, 1, 3}, // 8
					{3, 1, 1, 2}  // 9
			};

	public static final int[] l = {1, 1, 1, 1, 1, 1};

	/**
	 * The rows of {@link #m}, followed by the same rows reversed.
	 */
	public static final int[][] n = new int[20][];

	static {
		// The first ten rows of n are the same arrays as in m, not copies.
		System.arraycopy(m, 0, n, 0, 10);
		for (int i = 10; i < 20; i++) {
			int[] widths = m[i - 10];
			int[] reversedWidths = new int[widths.length];
			// This loop's j shadows the static field j inside the block.
			for (int j = 0; j < widths.length; j++) {
				reversedWidths[j] = widths[widths.length - j - 1];
			}
			n[i] = reversedWidths;
		}
	}

	/**
	 * Computes a mod-10 check digit: the rightmost digit and every second one
	 * before it count three times, the others once.
	 *
	 * @param s digits
	 * @return check digit for them
	 */
	public static int B(CharSequence s) {
		// Example: for "12" the sum is 2*3 + 1 = 7, so the check digit is (1000 - 7) % 10 = 3.
		int sum = 0;
		for (int i = s.length() - 1; i >= 0; i -= 2) {
			int digit = s.charAt(i) - '0';
			if (digit < 0 || digit > 9) {
				// Any non-digit character aborts the whole computation.
				throw rethrow(com.google.zxing.FormatException.getFormatInstance());
			}
			sum += digit;
		}
		sum *= 3;
		for (int i = s.length() - 2; i >= 0; i -= 2) {
			int digit = s.charAt(i) - '0';
			if (digit < 0 || digit > 9) {
				throw rethrow(com.google.zxing.FormatException.getFormatInstance());
			}
			sum += digit;
		}
		// Adding 1000 keeps the result non-negative for inputs of up to about 111 digits before
		// the sum overtakes it.
		return (1000 - sum) % 10;
	}

	/**
	 * True when the last character equals the check digit computed over all the characters before
	 * it; an empty input gives false.
	 */
	public static boolean A(CharSequence s) {
		int length = s.length();
		if (length == 0) {
			return false;
		}
		// A non-digit last character yields -1, which never matches.
		int check = Character.digit(s.charAt(length - 1), 10);
		return B(s.subSequence(0, length - 1)) == check;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
