/*
 * Writes a batch of MovieStatus rows in one transaction, so either all rows are stored or, if any
 * insert throws, none are.
 */
package app.data.dao;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertMovieStatusListCallable implements Callable<Unit> {
    public final Collection<MovieStatus> items;

    public final MovieStatusDao dao;

    public InsertMovieStatusListCallable(MovieStatusDao dao, List<MovieStatus> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Each item goes through the same INSERT OR REPLACE adapter, so a conflicting row is
            // overwritten rather than causing a failure.
            dao.__insertAdapterOfMovieStatus.insert(items);
            dao.__db.setTransactionSuccessful();
            // Unit.INSTANCE is the Kotlin no-value result that the suspending caller receives.
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
