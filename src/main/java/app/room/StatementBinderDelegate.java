package app.room;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards each bind unchanged to the wrapped RoomSQLiteQuery. N takes the value before the index.
 */
public final class StatementBinderDelegate implements m1.d_2 {
    public final RoomSQLiteQuery delegate;

    public StatementBinderDelegate(RoomSQLiteQuery delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void x(int i, @NotNull byte[] value) {
        this.delegate.x(i, value);
    }

    @Override
    public final void N(double d, int i) {
        this.delegate.N(d, i);
    }

    @Override
    public final void t(int i, long value) {
        this.delegate.t(i, value);
    }

    @Override
    public final void S(int i) {
        this.delegate.S(i);
    }

    @Override
    public final void k(int i, @NotNull String value) {
        this.delegate.k(i, value);
    }

    /**
     * Closing this leaves the wrapped query untouched, so its holder stays responsible for it.
     */
    @Override
    public final void close() {
        // Nothing to release.
    }
}
