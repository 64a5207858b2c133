/*
 * Binds a Program into an UPDATE OR ABORT statement that rewrites every column of the row whose id
 * matches. On a constraint conflict, SQLite aborts the statement and undoes its changes.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Program;

public final class ProgramUpdateAdapter extends EntityDeletionOrUpdateAdapter<Program> {
    public ProgramUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 6 carry the new column values and 7 is the WHERE key. Both 1 and 7
        // take the entity's id, so the row keeps its id.
        return "UPDATE OR ABORT `Program` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Program value) {
        statement.bindLong(1, value.getId());
        // Null text fields become SQL NULL, while the id and timestamps are bound as longs.
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getDescription());
        }
        if (value.getChannelId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getChannelId());
        }
        statement.bindLong(5, value.getStartTimestamp());
        statement.bindLong(6, value.getStopTimestamp());
        // Without this bind the WHERE placeholder would stay unbound, which SQLite treats as NULL,
        // and no row would match.
        statement.bindLong(7, value.getId());
    }
}
