/*
 * Binds a Program into an INSERT OR REPLACE statement so Room can write it, replacing any row it
 * conflicts with on a unique key.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Program;

public final class ProgramInsertAdapter extends EntityInsertionAdapter<Program> {
    public ProgramInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholder order matches the column list: 1 id, 2 title, 3 description, 4 channelId, 5
        // startTimestamp, 6 stopTimestamp.
        return "INSERT OR REPLACE INTO `Program` (`id`,`title`,`description`,`channelId`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Program value) {
        stmt.bindLong(1, value.getId());
        // The three text fields go in as SQL NULL when absent; the id and both timestamps are
        // bound directly as longs without a null check.
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDescription());
        }
        if (value.getChannelId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getChannelId());
        }
        stmt.bindLong(5, value.getStartTimestamp());
        stmt.bindLong(6, value.getStopTimestamp());
    }
}
