/*
 * Exposes a RoomSQLiteQuery as a SupportSQLiteProgram by passing each bind call and clearBindings
 * straight to it with the same index and value. Close does nothing, so closing this wrapper leaves
 * the query untouched.
 */
package app.room;

import androidx.room.RoomSQLiteQuery;

import org.jetbrains.annotations.NotNull;

public final class StatementBinderDelegate implements androidx.sqlite.db.SupportSQLiteProgram {
    /**
     * The query reference is stored as given, so any binding made here is visible through the
     * query itself.
     */
    public final RoomSQLiteQuery delegate;

    public StatementBinderDelegate(RoomSQLiteQuery delegate) {
        this.delegate = delegate;
    }

    /**
     * Indexes are passed on unchanged, so callers use the query's own 1-based parameter positions.
     */
    @Override
    public final void bindBlob(int i, @NotNull byte[] value) {
        this.delegate.bindBlob(i, value);
    }

    @Override
    public final void bindDouble(int i, double d) {
        this.delegate.bindDouble(i, d);
    }

    @Override
    public final void bindLong(int i, long value) {
        this.delegate.bindLong(i, value);
    }

    @Override
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override
    public final void bindString(int i, @NotNull String value) {
        this.delegate.bindString(i, value);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        // Nothing to release.
    }
}
