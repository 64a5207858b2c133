package app.data.dao;

import com.welbera.dataprovider.models.Category;

import java.util.concurrent.Callable;

/**
 * Inserts (or replaces) one category in its own transaction and returns its row id.
 */
public final class InsertCategoryCallable implements Callable<Long> {
    public final CategoryDaoImpl dao;
    public final Category category;

    public InsertCategoryCallable(CategoryDaoImpl dao, Category category) {
        this.dao = dao;
        this.category = category;
    }

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            final long id = dao.insertAdapter.insertAndReturnId(category);
            // Reached only when the insert did not throw; otherwise endTransaction rolls the write
            // back and no id is returned.
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
