package app.repository.continuations;

import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.SortOrder2;

import config.AppLog;
import config.AppSettings;

import app.data.dao.SeriesDao;

import f1.p3_2;

import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Builds paged series queries on top of the shared base repository.
 */
public final class SeriesRepository extends BaseRepository {
    @NotNull
    public final SeriesDao seriesDao;

    public SeriesRepository(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull SeriesDao seriesDao) {
        l_2.f(appSettings, "settings");
        l_2.f(authInterceptor, "authInterceptor");
        l_2.f(seriesDao, "seriesDao");
        super(appSettings, authInterceptor);
        this.seriesDao = seriesDao;
    }

    // a positive id pages one category, -1 pages all series, anything else the favorites
    @NotNull
    public final p3_2<Integer, SeriesResult> loadSeries(int i, @NotNull SortOrder2 sortOrder) {
        // Exactly one branch below assigns the source, so it is never left unset.
        p3_2 pagingSource;
        l_2.f(sortOrder, "order");
        // The category id is bound as a query argument, not pasted into the text.
        if (i > 0) {
            // The left join keeps series with no watch status; their status columns come back
            // null.
            pagingSource = this.seriesDao.pagedSeries(new m1.a_2(yd.h_2.b("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT * FROM SeriesStatus SS1 GROUP BY seriesId ORDER BY updatedAt DESC LIMIT 1) SS ON S.seriesId=SS.seriesId WHERE \n        S.categoryId=? " + AppLog.orderByClause(sortOrder, false) + "\n        "), new Integer[]{Integer.valueOf(i)}));
        } else if (i == -1) {
            // Same query without a category filter.
            pagingSource = this.seriesDao.pagedSeries(new m1.a_2(yd.h_2.b("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT * FROM SeriesStatus SS1 GROUP BY seriesId ORDER BY updatedAt DESC LIMIT 1) SS ON S.seriesId=SS.seriesId " + AppLog.orderByClause(sortOrder, false) + "\n        ")));
        } else {
            // Only favorites not marked removed are listed, so is_favorite is set to 1 directly.
            pagingSource = this.seriesDao.pagedSeries(new m1.a_2(yd.h_2.b("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,1 AS is_favorite FROM Series AS S INNER JOIN Favorite AS F ON S.seriesId=F.reference LEFT JOIN \n        (SELECT * FROM SeriesStatus SS1 GROUP BY seriesId ORDER BY updatedAt DESC LIMIT 1) SS ON S.seriesId=SS.seriesId WHERE F.type='series' AND \n        F.removed=0 " + AppLog.orderByClause(sortOrder, false) + "\n        ")));
        }
        return pagingSource;
    }
}
