/*
 * Rewrites all five columns of a History row, found by its id and type. UPDATE OR ABORT stops the
 * statement if it violates a constraint. bind fills slots 1 to 5 with the new values in SET order,
 * then slots 6 and 7 with the WHERE keys.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

public final class HistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<History> {
    public HistoryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull androidx.sqlite.db.SupportSQLiteStatement statement, History history) {
        History history2 = history;
        // Slots 1 to 5 follow the SET list exactly: id, type, title, cover, watched.
        statement.bindLong(1, history2.getId());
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
        // Slots 6 and 7 reuse the entity's own id and type, so the row is found by the same values
        // it is set to. An update therefore never moves a row to a different id or type; only
        // title, cover and watched actually change.
        statement.bindLong(6, history2.getId());
        // With a null type, the WHERE clause compares type to NULL, matches no row, and the update
        // changes nothing.
        if (history2.getType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, history2.getType());
        }
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "UPDATE OR ABORT `History` SET `id` = ?,`type` = ?,`title` = ?,`cover` = ?,`watched` = ? WHERE `id` = ? AND `type` = ?";
    }
}
