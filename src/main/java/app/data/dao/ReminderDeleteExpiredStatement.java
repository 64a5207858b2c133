/*
 * Shared statement with no arguments that deletes reminders whose millisecond stopTimestamp is
 * earlier than the current Unix time.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ReminderDeleteExpiredStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Reminder WHERE stopTimestamp < STRFTIME('%s', 'now')*1000";
    }

    public ReminderDeleteExpiredStatement(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
