package hashing;

/** Hex text of a digest. */
public final class AppLog {
    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The output is uppercase with two digits per byte: bytes {0x0A, 0xFF} give "0AFF".
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
