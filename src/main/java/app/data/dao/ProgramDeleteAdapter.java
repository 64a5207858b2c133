/*
 * Room adapter that deletes a Program row by its id, binding only that value into the single
 * placeholder.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Program;

public final class ProgramDeleteAdapter extends EntityDeletionOrUpdateAdapter<Program> {
    public ProgramDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Program` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Program value) {
        statement.bindLong(1, value.getId());
    }
}
