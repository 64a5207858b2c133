package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import h1.k_2;
import h1.u_2;
import m1.f_2;

/**
 * Updates every column of the reminder whose id matches; on a constraint conflict the statement
 * aborts.
 */
public final class ReminderUpdateAdapter extends k_2 {
    @Override
    public final void bind(final f_2 supportStatement, final Object item) {
        final Reminder reminder = (Reminder) item;
        // Index 1 sets the new id while index 8 selects the row; both take the same id, so the id
        // never changes here.
        supportStatement.t(1, reminder.getId());
        if (reminder.getTitle() == null) {
            // Null text fields become SQL NULL.
            supportStatement.S(2);
        } else {
            supportStatement.k(2, reminder.getTitle());
        }
        if (reminder.getDescription() == null) {
            supportStatement.S(3);
        } else {
            supportStatement.k(3, reminder.getDescription());
        }
        supportStatement.t(4, reminder.getChannelId());
        if (reminder.getChannelTitle() == null) {
            supportStatement.S(5);
        } else {
            supportStatement.k(5, reminder.getChannelTitle());
        }
        supportStatement.t(6, reminder.getStartTimestamp());
        supportStatement.t(7, reminder.getStopTimestamp());
        supportStatement.t(8, reminder.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Reminder` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`channelTitle` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
    }

    public ReminderUpdateAdapter(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
