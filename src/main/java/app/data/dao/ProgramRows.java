package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;

/**
 * Reads `SELECT * FROM Program` rows (the columns the Program adapters write) into Program objects.
 */
final class ProgramRows {
    private ProgramRows() {
    }

    /**
     * Reads every remaining row; the caller closes the cursor. A missing column makes
     * getColumnIndexOrThrow throw before any row is read.
     */
    static ArrayList<Program> read(Cursor cursor) {
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int channelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int start = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
        final int stop = CursorUtil.getColumnIndexOrThrow(cursor, "stopTimestamp");
        final ArrayList<Program> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // id, start and stop have no null check (getInt and getLong give 0 for NULL). The text
            // columns map NULL to null.
            result.add(new Program(cursor.getInt(id),
                    cursor.isNull(title) ? null : cursor.getString(title),
                    cursor.isNull(description) ? null : cursor.getString(description),
                    cursor.isNull(channelId) ? null : cursor.getString(channelId),
                    cursor.getLong(start), cursor.getLong(stop)));
        }
        return result;
    }
}
