package app.compression;

import bits.BitWriter;

/**
 * One link of the bit chain an encoding search builds (ZXing Aztec's Token): each node points
 * at the one written before it and writes its own bits.
 */
public abstract class BitNode {
    /** The empty chain every search starts from; it writes nothing. */
    public static final BitNode ROOT = new FixedBitsNode(null, 0, 0);

    /**
     * The chain is built backwards; ROOT's previous is null, so walking previous ends there.
     */
    public final BitNode previous;

    public BitNode(BitNode previous) {
        this.previous = previous;
    }

    public abstract void write(BitWriter w, byte[] data);
}
