/*
 * Stand-in for the app's hidden-string decoder, which is missing. It decodes nothing: each hidden string is
 * replaced by a placeholder made from its argument (16 hex digits, so that the AES key and IV built from it have
 * a valid length), never the hidden text.
 */
package app.strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.format("%016x", id);
    }
}
