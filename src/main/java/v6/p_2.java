package v6;

public abstract class p_2 extends n_2 { // abstract: n_2 keeps no decodeRow of the real OneDReader
	public static final int[][] o = {
			{0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
			{0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A},
	};

	/**
	 * Expands a compressed code into its full form by inserting zeros at the
	 * place given by its sixth digit.
	 *
	 * @param upce compressed code as string of digits
	 * @return expanded code as string of digits
	 */
	public static String C(String upce) {
		char[] upceChars = new char[6];
		// Reads characters 1 to 6, so the input must hold at least seven characters.
		upce.getChars(1, 7, upceChars, 0);
		StringBuilder result = new StringBuilder(12);
		result.append(upce.charAt(0));
		char lastChar = upceChars[5];
		// Example: "0123453" becomes "01234000005"; "0123454" ends in 4 and gives "01234000005" as
		// well.
		switch (lastChar) {
		case '0':
		case '1':
		case '2':
			result.append(upceChars, 0, 2);
			result.append(lastChar);
			result.append("0000");
			result.append(upceChars, 2, 3);
			break;
		case '3':
			result.append(upceChars, 0, 3);
			result.append("00000");
			result.append(upceChars, 3, 2);
			break;
		case '4':
			result.append(upceChars, 0, 4);
			result.append("00000");
			result.append(upceChars[4]);
			break;
		default:
			result.append(upceChars, 0, 5);
			result.append("0000");
			result.append(lastChar);
			break;
		}
		// Only append check digit in conversion if supplied
		if (upce.length() >= 8) {
			result.append(upce.charAt(7));
		}
		return result.toString();
	}

}
