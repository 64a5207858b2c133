package app.util;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Tells whether the first value of a pair equals the key. */
public final class KeyEqualsMatcher extends Lambda<Boolean> implements Function1<Object, Boolean> {

    public final String key;

    public KeyEqualsMatcher(String key) {
        super(1);
        this.key = key;
    }

    @Override
    public final Boolean invoke(Object value) {
        // Input that is not a Pair throws ClassCastException. A null key matches only a null first
        // value.
        Pair item = (Pair) value;
        return Intrinsics.areEqual(item.getFirst(), key);
    }
}
