/*
 * Deletes the Reminder row whose id equals the item's id; bind casts the item and fills the single
 * placeholder.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
        // The cast throws ClassCastException if anything other than a Reminder is passed.
        supportStatement.bindLong(1, ((Reminder) item).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Reminder` WHERE `id` = ?";
    }

    public ReminderDeleteAdapter(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
