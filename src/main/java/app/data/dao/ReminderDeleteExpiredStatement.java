package app.data.dao;

import h1.c0_2;
import h1.u_2;

/**
 * Deletes reminders whose stop time in milliseconds is before now.
 */
public final class ReminderDeleteExpiredStatement extends c0_2 {
    @Override
    public final String createQuery() {
        return "DELETE FROM Reminder WHERE stopTimestamp < STRFTIME('%s', 'now')*1000";
    }

    public ReminderDeleteExpiredStatement(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
