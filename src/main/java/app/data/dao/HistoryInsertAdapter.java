/*
 * Writes a History entity with INSERT OR REPLACE, so a row that collides on a unique key is
 * replaced instead of rejected. bind fills the five slots in column order: id, type, title, cover,
 * watched.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

public final class HistoryInsertAdapter extends androidx.room.EntityInsertionAdapter<History> {
    public HistoryInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull androidx.sqlite.db.SupportSQLiteStatement statement, History history) {
        History history2 = history;
        // id and watched are bound as longs and are never NULL.
        statement.bindLong(1, history2.getId());
        // Each nullable string is tested first, and bindNull is used in its place because
        // bindString is not given null.
        if (history2.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, history2.getType());
        }
        if (history2.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, history2.getTitle());
        }
        if (history2.getCover() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, history2.getCover());
        }
        statement.bindLong(5, history2.getWatched());
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `History` (`id`,`type`,`title`,`cover`,`watched`) VALUES (?,?,?,?,?)";
    }
}
