package app.data.dao;

import com.welbera.dataprovider.models.Reminder;

import h1.k_2;
import h1.u_2;
import m1.f_2;

/**
 * Deletes one reminder by id; only the id is bound.
 */
public final class ReminderDeleteAdapter extends k_2 {
    @Override
    public final void bind(final f_2 supportStatement, final Object item) {
        supportStatement.t(1, ((Reminder) item).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Reminder` WHERE `id` = ?";
    }

    public ReminderDeleteAdapter(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
