package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import h1.l_2;
import h1.u_2;
import m1.f_2;

/**
 * Binds a reminder to an insert that replaces any row with the same id, so re-inserting a reminder
 * overwrites it.
 */
public final class ReminderInsertAdapter extends l_2 {
    @Override
    public final void bind(final f_2 supportStatement, final Object item) {
        final Reminder reminder = (Reminder) item;
        // Bind indexes start at 1 and must follow the column order of the INSERT below.
        supportStatement.t(1, reminder.getId());
        if (reminder.getTitle() == null) {
            // Null text fields are bound as SQL NULL, not as empty strings.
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Reminder` (`id`,`title`,`description`,`channelId`,`channelTitle`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    public ReminderInsertAdapter(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
