/*
 * Binds a Reminder to the seven placeholders of an INSERT OR REPLACE into Reminder, so saving a
 * row that conflicts on a unique key replaces the old row instead of failing.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
        final Reminder reminder = (Reminder) item;
        // Slots follow createQuery's column list: 1 id, 2 title, 3 description, 4 channelId, 5
        // channelTitle, 6 startTimestamp, 7 stopTimestamp.
        supportStatement.bindLong(1, reminder.getId());
        // The three text fields are checked and bind SQL NULL when absent; the numeric fields are
        // bound directly.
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Reminder` (`id`,`title`,`description`,`channelId`,`channelTitle`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    public ReminderInsertAdapter(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
