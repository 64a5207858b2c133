/*
 * Represents one candidate in a bit-cost search: the chain of emitted BitNodes, the current mode,
 * the length of a pending raw byte run and the bits spent so far. Each with- method returns a new
 * state, and costsNoMoreThan lets a search drop one state in favour of another. A pending run
 * becomes a ByteRunNode only when closeRun gets the index one past its last byte.
 */
package app.compression;

public final class EncodingState {
    public static final EncodingState START = new EncodingState(BitNode.ROOT, 0, 0, 0);
    public final BitNode previous;
    public final int mode;
    public final int run;
    public final int cost;

    public EncodingState(BitNode bitNode, int mode, int run, int cost) {
        previous = bitNode;
        this.mode = mode;
        this.run = run;
        this.cost = cost;
    }

    public EncodingState withSymbol(int index) {
        int newMode;
        BitNode fixedBitsNode;
        BitNode bitNode = previous;
        int currentMode = mode;
        int newCost = cost;
        if (currentMode == 4 || currentMode == 2) {
            // Entries pack the code in the low 16 bits and its bit count above them; from mode 2
            // or 4, a raw byte first pays transitionCosts[mode][0] and moves to mode 0.
            int latch = ModeTables.transitionCosts[currentMode][0];
            FixedBitsNode fixedBitsNode2 = new FixedBitsNode(bitNode, latch & 65535, latch >> 16);
            newCost += latch >> 16;
            fixedBitsNode = fixedBitsNode2;
            newMode = 0;
        } else {
            newMode = currentMode;
            fixedBitsNode = bitNode;
        }
        int runLength = run;
        // Charges 8 bits per byte plus header growth that matches ByteRunNode.write: 10 header
        // bits at the first byte, 10 more at the 32nd, and 1 more at the 63rd.
        int extraBits = (runLength == 0 || runLength == 31) ? 18 : runLength == 62 ? 9 : 8;
        int newRun = runLength + 1;
        EncodingState encodingState = new EncodingState(fixedBitsNode, newMode, newRun, newCost + extraBits);
        // At 2078 bytes the run is closed at once, index + 1 being one past the byte just added.
        return newRun == 2078 ? encodingState.closeRun(index + 1) : encodingState;
    }

    public EncodingState closeRun(int index) {
        int runLength = run;
        if (runLength == 0) {
            return this;
        }
        // The offset is index minus run, e.g. run 3 closed at index 10 covers bytes 7 to 9.
        return new EncodingState(new ByteRunNode(previous, index - runLength, runLength), mode, 0, cost);
    }

    public boolean costsNoMoreThan(EncodingState encodingState) {
        // Charges this state the switch into the other's mode plus the header bits its shorter run
        // still lacks, e.g. run 20 against 40 adds 20 - 10 = 10; a longer run against a non-empty
        // one adds 10.
        int newCost = cost + (ModeTables.transitionCosts[mode][encodingState.mode] >> 16);
        int runLength = run;
        int otherRun = encodingState.run;
        if (runLength < otherRun) {
            newCost += (otherRun > 62 ? 21 : otherRun > 31 ? 20 : otherRun > 0 ? 10 : 0) - (runLength > 62 ? 21 : runLength > 31 ? 20 : runLength > 0 ? 10 : 0);
        } else if (runLength > otherRun && otherRun > 0) {
            newCost += 10;
        }
        return newCost <= encodingState.cost;
    }

    public EncodingState withMode(int newMode, int symbol) {
        int newCost = cost;
        BitNode newBitNode = previous;

        if (newMode != mode) {
            int transitionCost = ModeTables.transitionCosts[mode][newMode];

            newBitNode = new FixedBitsNode(newBitNode, transitionCost & 0xFFFF, transitionCost >> 16);

            newCost += transitionCost >> 16;
        }

        int symbolBits = newMode == 2 ? 4 : 5;

        newBitNode = new FixedBitsNode(newBitNode, symbol, symbolBits);
        newCost += symbolBits;

        return new EncodingState(newBitNode, newMode, 0, newCost);
    }


    public EncodingState withRunLength(int targetMode, int value) {
        int symbolBits = mode == 2 ? 4 : 5;
        return new EncodingState(
                new FixedBitsNode(
                        new FixedBitsNode(
                                previous,
                                ModeTables.symbolCodes[this.mode][targetMode],
                                symbolBits
                        ),
                        value,
                        5
                ), this.mode, 0,
                cost + symbolBits + 5
        );
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], cost, run);
    }
}
