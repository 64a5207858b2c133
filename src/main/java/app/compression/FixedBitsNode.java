/*
 * Emits a fixed value as exactly bitCount bits and prints it as zero-padded binary.
 */
package app.compression;

import bits.BitWriter;

public final class FixedBitsNode extends BitNode {
    public final short value;
    public final short bitCount;

    public FixedBitsNode(BitNode bitNode, int value, int bitCount) {
        super(bitNode);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final String toString() {
        short bits = value;
        short width = bitCount;
        // Setting the bit at position width and then dropping the first character keeps leading
        // zeros: value 5 with width 4 gives 10101, shown as <0101>.
        return "<" + Integer.toBinaryString(((1 << width) - 1) & bits | (1 << width) | (1 << bitCount)).substring(1) + ">";
    }

    @Override
    public final void write(BitWriter w, byte[] data) {
        w.writeBits(value, bitCount);
    }
}
