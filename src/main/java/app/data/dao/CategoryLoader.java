/*
 * Runs a prepared Room query and turns each result row into a Category. The constructor takes the
 * query and the DAO whose database it runs against. call() opens a cursor, finds each column by
 * name, copies every row and closes the cursor even if a step throws. The query is not released by
 * call(); it goes back to the pool only when the loader is finalized, so repeated calls reuse the
 * same bound query.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryLoader implements Callable<List<Category>> {
    public final CategoryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public CategoryLoader(CategoryDaoImpl categoryDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<Category> call() throws Exception {
        String categoryName;
        String name;
        int lockedFlag;
        // The database comes from the DAO passed in, and no cursor copy or cancellation signal is
        // requested.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are found by name, so their order in the SELECT does not matter. If any of
            // these six columns is missing, the lookup throws before any row is read.
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int parentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int lockedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locked");
            int categoryTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryType");
            int categoryOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryOrder");
            // The list is sized from the row count, so an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int categoryId = cursor.getInt(categoryIdIndex);
                // A NULL categoryName stays null in the Category rather than becoming an empty
                // string.
                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }
                int parentId = cursor.getInt(parentIdIndex);
                // Any nonzero locked value counts as locked: 2 or 1 give true, 0 gives false.
                if (cursor.getInt(lockedIndex) != 0) {
                    lockedFlag = 1;
                    name = categoryName;
                } else {
                    name = categoryName;
                    lockedFlag = 0;
                }
                // Constructor arguments run id, parentId, categoryOrder, name, categoryType,
                // locked. categoryType, like the name, may be null.
                arrayList.add(new Category(categoryId, parentId, cursor.getInt(categoryOrderIndex), name, cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex), lockedFlag != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed here whether the loop finished or a lookup threw.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
