package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts (or replaces) a list of categories in one transaction: all of them or none.
 */
public final class InsertCategoriesCallable implements Callable<Unit> {
    public final CategoryDaoImpl dao;
    public final List categories;

    public InsertCategoriesCallable(CategoryDaoImpl dao, List categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(categories);
            // Marked successful only after every row is written; an exception skips this, so
            // endTransaction rolls all of them back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
