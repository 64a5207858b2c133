/*
 * Holds one reusable DELETE statement for Room. It removes every Program row whose startTimestamp
 * is strictly less than the single bound argument.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldProgramsQuery extends SharedSQLiteStatement {
    public DeleteOldProgramsQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Program WHERE startTimestamp<?";
    }
}
