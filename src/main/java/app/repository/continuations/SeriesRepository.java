/*
 * Builds paging sources of series rows from the series DAO, choosing among three raw SQL queries
 * by the id it is given. Each query pairs a series with its latest watch-status row and a
 * favourite flag, then appends the text AppLog.orderByClause returns for the sort order.
 */
package app.repository.continuations;

import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.SortOrder;

import config.AppLog;
import config.AppSettings;

import app.data.dao.SeriesDao;

import androidx.paging.PagingSource;

import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesRepository extends BaseRepository {
    @NotNull
    public final SeriesDao seriesDao;

    public SeriesRepository(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull SeriesDao seriesDao) {
        super(appSettings, authInterceptor);
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(seriesDao, "seriesDao");
        this.seriesDao = seriesDao;
    }

    // a positive id pages one category, -1 pages all series, anything else the favorites
    @NotNull
    public final PagingSource<Integer, SeriesResult> loadSeries(int i, @NotNull SortOrder sortOrder) {
        PagingSource pagingSource;
        // A null sort order is rejected before any query is built.
        Intrinsics.checkNotNullParameter(sortOrder, "order");
        // The SeriesStatus subquery groups by seriesId and relies on SQLite taking bare columns
        // from the row holding MAX(updatedAt), so each series gets its latest status. The left
        // join keeps series that have no status, with null episodeId, position and status.
        if (i > 0) {
            // The category id is bound as a query argument, not spliced into the text; is_favorite
            // counts the non-removed 'series' favourites that reference the series, e.g. 0 or 1.
            pagingSource = this.seriesDao.pagedSeries(new androidx.sqlite.db.SimpleSQLiteQuery(kotlin.text.StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT *, MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId WHERE \n        S.categoryId=? " + AppLog.orderByClause(sortOrder, false) + "\n        "), new Integer[]{Integer.valueOf(i)}));
        } else if (i == -1) {
            // Same select as the category case but with no WHERE clause, so every series row is
            // paged and no argument is bound.
            pagingSource = this.seriesDao.pagedSeries(new androidx.sqlite.db.SimpleSQLiteQuery(kotlin.text.StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT *, MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId " + AppLog.orderByClause(sortOrder, false) + "\n        ")));
        } else {
            // The inner join with Favorite keeps only series with a non-removed 'series'
            // favourite, so is_favorite is the constant 1; ids 0 and -2, for example, both land
            // here.
            pagingSource = this.seriesDao.pagedSeries(new androidx.sqlite.db.SimpleSQLiteQuery(kotlin.text.StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,1 AS is_favorite FROM Series AS S INNER JOIN Favorite AS F ON S.seriesId=F.reference LEFT JOIN \n        (SELECT *, MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId WHERE F.type='series' AND \n        F.removed=0 " + AppLog.orderByClause(sortOrder, false) + "\n        ")));
        }
        return pagingSource;
    }
}
