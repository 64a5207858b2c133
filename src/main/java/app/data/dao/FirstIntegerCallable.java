/*
 * Runs a prepared Room query against the DAO's database and returns the first column of the first
 * row as an Integer.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntegerCallable implements Callable<Integer> {

    public final RoomSQLiteQuery query;

    public final ProgramDaoImpl dao;

    public FirstIntegerCallable(ProgramDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final Integer _result;
            // An empty result and a NULL in that column both give null rather than 0.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

}
