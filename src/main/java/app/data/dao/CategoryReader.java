package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps category rows to Category objects in the same way as CategoryLoader.
 */
public final class CategoryReader implements Callable<List<Category>> {
    public final CategoryDaoImpl dao;
    public final h1.a0_2 query;

    public CategoryReader(CategoryDaoImpl categoryDaoImpl, h1.a0_2 query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<Category> call() throws Exception {
        String categoryName;
        String name;
        int lockedFlag;
        Cursor cursor = k1.b_2.b(this.dao.database, this.query);
        try {
            int categoryIdIndex = k1.a_2.b(cursor, "categoryId");
            int categoryNameIndex = k1.a_2.b(cursor, "categoryName");
            int parentIdIndex = k1.a_2.b(cursor, "parentId");
            // Columns are found by name, so their order in the query does not matter.
            int lockedIndex = k1.a_2.b(cursor, "locked");
            int categoryTypeIndex = k1.a_2.b(cursor, "categoryType");
            int categoryOrderIndex = k1.a_2.b(cursor, "categoryOrder");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int categoryId = cursor.getInt(categoryIdIndex);
                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }
                // A NULL parentId reads as 0, so a missing parent cannot be told apart from a
                // parent id of 0.
                int parentId = cursor.getInt(parentIdIndex);
                // Any nonzero locked value counts as locked, and NULL counts as unlocked.
                if (cursor.getInt(lockedIndex) != 0) {
                    lockedFlag = 1;
                    name = categoryName;
                } else {
                    name = categoryName;
                    lockedFlag = 0;
                }
                // Argument order is id, parent, order, name, type, locked, so keep it in step with
                // the Category constructor.
                arrayList.add(new Category(categoryId, parentId, cursor.getInt(categoryOrderIndex), name, cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex), lockedFlag != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released when this loader is finalized, because it may be executed repeatedly
     * while observed.
     */
    @Override
    public final void finalize() {
        this.query.r();
    }
}
