/*
 * Shared statement that deletes the Reminder row with a given id; the caller binds that id to
 * placeholder 1 after acquire.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ReminderDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Reminder WHERE id=?";
    }

    public ReminderDeleteByIdStatement(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
