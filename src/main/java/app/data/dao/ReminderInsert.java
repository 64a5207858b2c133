/*
 * Inserts one Reminder through the DAO's INSERT OR REPLACE adapter inside a transaction and
 * returns the row id reported by insertAndReturnId.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import java.util.concurrent.Callable;

public final class ReminderInsert implements Callable<Long> {
    public final Reminder reminder;

    public final ReminderDaoImpl dao;

    public ReminderInsert(final ReminderDaoImpl dao, final Reminder reminder) {
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            final long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.reminder);
            // Committed only when the insert returned; because the statement replaces on conflict,
            // a row clashing on a unique key is overwritten rather than failing.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
