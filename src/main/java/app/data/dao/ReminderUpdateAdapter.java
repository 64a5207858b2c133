/*
 * Updates a Reminder row matched by id and rewrites all seven columns; with UPDATE OR ABORT, a
 * constraint violation aborts the statement.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
        final Reminder reminder = (Reminder) item;
        // Slots 1 to 7 fill the SET list in createQuery's column order, with NULL bound for each
        // absent text field.
        supportStatement.bindLong(1, reminder.getId());
        if (reminder.getTitle() == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, reminder.getTitle());
        }
        if (reminder.getDescription() == null) {
            supportStatement.bindNull(3);
        } else {
            supportStatement.bindString(3, reminder.getDescription());
        }
        supportStatement.bindLong(4, reminder.getChannelId());
        if (reminder.getChannelTitle() == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindString(5, reminder.getChannelTitle());
        }
        supportStatement.bindLong(6, reminder.getStartTimestamp());
        supportStatement.bindLong(7, reminder.getStopTimestamp());
        // Slot 8 is the WHERE id and equals slot 1, so an update never changes a row's id, and an
        // item whose id matches no row updates nothing.
        supportStatement.bindLong(8, reminder.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Reminder` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`channelTitle` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
    }

    public ReminderUpdateAdapter(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
