/*
 * Serves movies from the local database as a paging source chosen by category, or as a single
 * lookup by id. pagedMovies builds raw SQL that joins each movie with its MovieStatus row and a
 * favorite flag. It appends whatever orderByClause returns for the requested SortOrder and hands
 * the query to the DAO's paging source factory. fetchMovie runs the DAO lookup on the IO
 * dispatcher.
 */
package app.repository.continuations

import config.AppSettings
import config.AppLog.orderByClause
import app.data.dao.MovieDao
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SortOrder
import data.network.AuthInterceptor
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SimpleSQLiteQuery

class MovieRepository(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    val movieDao: MovieDao
) : BaseRepository(settings, authInterceptor) {

    /**
     * A positive categoryId filters by that category and -1 returns all movies. Any other value,
     * such as 0 or -5, returns only movie favorites that are not removed.
     */
    fun pagedMovies(categoryId: Int, order: SortOrder): PagingSource<Int, MovieResult> {
        return when {
            // categoryId is bound as a query argument, not spliced into the text. is_favorite
            // counts matching favorite rows, so it is 0 when there are none. The LEFT JOIN keeps
            // movies that have no status row.
            categoryId > 0 -> movieDao.createMoviesPagingSource(SimpleSQLiteQuery("""
            SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId And type='movie' AND removed=0) AS is_favorite FROM Movie 
        AS M LEFT JOIN MovieStatus MS On M.streamId=MS.movieId WHERE categoryId=? ${orderByClause(order, true)}
        """.trimIndent(), arrayOf(categoryId)))
            categoryId == -1 -> movieDao.createMoviesPagingSource(SimpleSQLiteQuery("""
        SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId And type='movie' AND removed=0) AS is_favorite FROM Movie 
        AS M LEFT JOIN MovieStatus MS On M.streamId=MS.movieId ${orderByClause(order, true)}
        """.trimIndent()))
            else -> movieDao.createMoviesPagingSource(SimpleSQLiteQuery("""
        SELECT M.*,1 AS is_favorite,MS.position,MS.status FROM Movie AS M INNER JOIN Favorite AS F ON M.streamId=F.reference LEFT JOIN MovieStatus MS ON M.streamId=MS.movieId WHERE F.type='movie' AND 
        F.removed=0 ${orderByClause(order, true)}
        """.trimIndent()))
        }
    }

    /**
     * withContext moves the DAO read off the caller's dispatcher and returns its result unchanged.
     */
    suspend fun fetchMovie(movieId: Int): MovieResult? {
        return withContext(Dispatchers.IO) { movieDao.findMovieById(movieId) }
    }
}
