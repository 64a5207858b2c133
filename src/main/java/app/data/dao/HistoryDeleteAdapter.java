/*
 * Deletes a History row matched by both id and type. bind puts the id in slot 1 and the type in
 * slot 2.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

public final class HistoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<History> {
    public HistoryDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull androidx.sqlite.db.SupportSQLiteStatement statement, History history) {
        History history2 = history;
        statement.bindLong(1, history2.getId());
        // A null type binds NULL. Because `type` = NULL is never true in SQL, that entity's delete
        // matches no row.
        if (history2.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, history2.getType());
        }
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ? AND `type` = ?";
    }
}
