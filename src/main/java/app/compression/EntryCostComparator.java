/*
 * Orders EncodingState objects by ascending cost; any other argument type throws
 * ClassCastException.
 */
package app.compression;

import java.util.Comparator;

public final class EntryCostComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((EncodingState) first).cost - ((EncodingState) second).cost;
    }
}
