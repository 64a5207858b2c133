/*
 * Inserts or replaces one MovieStatus row inside a transaction and returns the row id produced by
 * the DAO's insertion adapter.
 */
package app.data.dao;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.concurrent.Callable;

public final class InsertMovieStatusCallable implements Callable<Long> {
    public final MovieStatus status;

    public final MovieStatusDao dao;

    public InsertMovieStatusCallable(MovieStatusDao dao, MovieStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public Long call() {
        dao.__db.beginTransaction();
        try {
            long _result = dao.__insertAdapterOfMovieStatus.insertAndReturnId(status);
            // Marking success before endTransaction makes it commit. If the insert throws, this
            // line is skipped and endTransaction rolls back.
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
