package app.data.dao;

import h1.c0_2;
import h1.u_2;

/**
 * Deletes one reminder; the id is bound at index 1.
 */
public final class ReminderDeleteByIdStatement extends c0_2 {
    @Override
    public final String createQuery() {
        return "DELETE FROM Reminder WHERE id=?";
    }

    public ReminderDeleteByIdStatement(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
