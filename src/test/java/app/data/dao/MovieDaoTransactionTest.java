package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.Movie;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** runInTransaction (through DaoDispatchFunction and TransactionRunnable) runs the block's DAO calls, and its failure reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class MovieDaoTransactionTest {
    private static Movie movie(int id) {
        Movie movie = new Movie();
        movie.setStreamId(id);
        movie.setName("Movie " + id);
        return movie;
    }

    /**
     * Runs the suspend call to completion on this thread and returns its result. An exception
     * thrown by the call reaches the caller.
     */
    private static Object await(Function2<Object, Continuation<Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(scope, (Continuation<Object>) continuation));
    }

    @Test
    public void theBlockRunsInATransactionAndItsFailureReachesTheCaller() throws InterruptedException {
        // Robolectric runs the test on the main thread, where Room refuses queries unless this is
        // allowed.
        DPDatabase db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), DPDatabase.class, "tx-test.db").allowMainThreadQueries().build();
        MovieDao movies = db.movieDao();
        // The first transaction inserts movies 1 and 2 through the DAO the block is given.
        await((scope, c) -> movies.runInTransaction((dao, inner) -> dao.insertAll(Arrays.asList(movie(1), movie(2)), (Continuation) inner), c));
        // The block throws before any DAO call. The exception must reach the caller as the same
        // IllegalStateException type.
        assertThrows(IllegalStateException.class, () -> await((scope, c) -> movies.runInTransaction((dao, inner) -> {
            throw new IllegalStateException("stop");
        }, c)));
        // The failed transaction leaves the first one's rows untouched, in id order.
        assertEquals(Arrays.asList(1, 2), (List<?>) awaitIds(movies));
        db.close();
    }

    private static Object awaitIds(MovieDao movies) throws InterruptedException {
        return await((scope, c) -> movies.getAllMovieIds(c));
    }
}
