package bits;

import com.google.zxing.common.BitArray;

/**
 * Appends bit fields, most significant bit first, to a ZXing BitArray.
 */
public final class BitWriter {
    public final BitArray bits = new BitArray();

    public void writeBits(int value, int numBits) {
        // Only the low numBits of value are appended; ZXing accepts 0 to 32 bits.
        bits.appendBits(value, numBits);
    }
}
