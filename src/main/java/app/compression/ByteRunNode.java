/*
 * Writes a stored run of raw bytes from the shared data array as bit-field headers followed by the
 * bytes, 8 bits each; toString shows the inclusive byte range, e.g. offset 5 and length 3 give
 * <5::7>.
 */
package app.compression;

import bits.BitWriter;

public final class ByteRunNode extends BitNode {
    public final short offset;
    public final short length;

    public ByteRunNode(BitNode bitNode, int off, int len) {
        super(bitNode);
        offset = (short) off;
        length = (short) len;
    }

    @Override
    public final void write(BitWriter w, byte[] data) {
        int i = 0;
        while (true) {
            short count = length;
            if (i >= count) {
                return;
            }
            // Headers go before byte 0 and, for runs of 32 to 62 bytes, again before byte 31; e.g.
            // length 40 writes 31 and 31, then 31 bytes, then 31 and 9, then 9 bytes.
            if (i == 0 || (i == 31 && count <= 62)) {
                w.writeBits(31, 5);
                short total = length;
                // Runs over 62 get one header carrying the length minus 31 in 16 bits, e.g. length
                // 100 writes 31 then 69.
                if (total > 62) {
                    w.writeBits(total - 31, 16);
                } else if (i == 0) {
                    w.writeBits(Math.min(total, 31), 5);
                } else {
                    w.writeBits(total - 31, 5);
                }
            }
            w.writeBits(data[offset + i], 8);
            i++;
        }
    }

    @Override
    public final String toString() {
        return "<" + ((int) offset) + "::" + ((offset + length) - 1) + ">";
    }
}
