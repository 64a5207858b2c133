package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Reminder;

import eb.p_2;
import h1.a0_2;
import h1.g_2;
import h1.u_2;
import ib.d_2;
import k1.a_2;
import k1.b_2;
import m1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database access for reminders; only the insert adapter and the expired-delete statement are kept
 * for use.
 */
public final class ReminderDaoImpl extends ReminderDao {
    public final u_2 database;
    public final ReminderInsertAdapter insertAdapter;
    public final ReminderDeleteExpiredStatement deleteExpiredStatement;

    public ReminderDaoImpl(final u_2 database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database);
        // These adapters are created but not kept.
        new ReminderDeleteAdapter(database);
        new ReminderUpdateAdapter(database);
        this.deleteExpiredStatement = new ReminderDeleteExpiredStatement(database);
        new ReminderDeleteByIdStatement(database);
    }

    @Override
    public final Object insert(Reminder reminder, d_2 continuation) {
        // Runs the insert through the database helper with the coroutine continuation, off the
        // caller's flow.
        return g_2.c(this.database, new ReminderInsert(this, reminder), continuation);
    }

    @Override
    public final Object getUpcomingReminders(final d_2<? super List<Reminder>> continuation) {
        // Timestamps are in milliseconds, so the current epoch seconds are multiplied by 1000; a
        // reminder at 1700000000000 is upcoming until 1700000000 s.
        final a0_2 acquire = a0_2.a_2.a(0, " SELECT * FROM Reminder WHERE startTimestamp > STRFTIME('%s', 'now')*1000");
        // The statement is released in the callable's finally block, so it is single use.
        return g_2.b(this.database, new CancellationSignal(), new Callable<List<Reminder>>() {
            @Override
            public final List<Reminder> call() {
                final Cursor query = b_2.b(ReminderDaoImpl.this.database, acquire);
                try {
                    final int columnIndex = a_2.b(query, "id");
                    final int columnIndex2 = a_2.b(query, "title");
                    final int columnIndex3 = a_2.b(query, "description");
                    final int columnIndex4 = a_2.b(query, "channelId");
                    final int columnIndex5 = a_2.b(query, "channelTitle");
                    final int columnIndex6 = a_2.b(query, "startTimestamp");
                    final int columnIndex7 = a_2.b(query, "stopTimestamp");
                    // An empty table yields an empty list, never null.
                    final ArrayList<Reminder> list = new ArrayList<Reminder>(query.getCount());
                    while (query.moveToNext()) {
                        final int id = query.getInt(columnIndex);
                        String titleValue;
                        if (query.isNull(columnIndex2)) {
                            titleValue = null;
                        } else {
                            titleValue = query.getString(columnIndex2);
                        }
                        final String title = titleValue;
                        String descriptionValue;
                        if (query.isNull(columnIndex3)) {
                            descriptionValue = null;
                        } else {
                            descriptionValue = query.getString(columnIndex3);
                        }
                        final String description = descriptionValue;
                        // Channel id has no null check; a NULL is read as 0.
                        final int channelId = query.getInt(columnIndex4);
                        String channelTitle;
                        if (query.isNull(columnIndex5)) {
                            channelTitle = null;
                        } else {
                            channelTitle = query.getString(columnIndex5);
                        }
                        // Start and stop times are read as longs, so NULL becomes 0.
                        list.add(new Reminder(id, channelId, query.getLong(columnIndex6), query.getLong(columnIndex7), title, description, channelTitle));
                    }
                    return list;
                } finally {
                    query.close();
                    // Released after the cursor closes, so the statement is not reused while the
                    // cursor is open.
                    acquire.r();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteExpired(final d_2<? super p_2> continuation) {
        return g_2.c(database, new Callable<p_2>() {
            @Override
            public final p_2 call() {
                // The shared statement is acquired before the transaction and given back in
                // finally, so it returns to the pool even on failure.
                final f_2 acquire = deleteExpiredStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.l();
                    // Without this mark the delete is rolled back when the transaction ends.
                    database.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    database.endTransaction();
                    deleteExpiredStatement.release(acquire);
                }
            }
        }, continuation);
    }

}
