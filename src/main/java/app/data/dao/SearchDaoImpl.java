/*
 * Builds one paged search across movies, series and live channels. search binds the same term into
 * the three LIKE clauses of a UNION ALL query. It wraps the query in a SearchResultMapper that
 * watches the Movie, Category, Series and Channel tables.
 */
package app.data.dao;

import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchDaoImpl extends SearchDao {

    public final androidx.room.RoomDatabase database;

    public SearchDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
    }

    @Override
    @NotNull
    public final SearchResultMapper search(@Nullable String term) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Each branch returns id, name, cover and a literal type of 'movie', 'series' or 'live'.
        // Movies and channels are kept only when their category has locked=0, while series are not
        // joined to Category. UNION ALL keeps duplicate rows, and ORDER BY name sorts the merged
        // result. The pool is asked for three bind slots, one per LIKE.
        androidx.room.RoomSQLiteQuery searchQuery = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT M.streamId as id,M.name,M.streamIcon as cover,'movie' as type FROM Movie M \n            JOIN Category C ON M.categoryId=C.categoryId WHERE C.locked=0 AND M.name LIKE ? \n        UNION ALL \n        SELECT seriesId as id,name,cover,'series' as type FROM Series WHERE name LIKE ?\n        UNION ALL\n        SELECT Ch.streamId as id,Ch.name,Ch.streamIcon as cover,'live' as type FROM Channel Ch \n            JOIN Category Cat ON Ch.categoryId=Cat.categoryId WHERE Cat.locked=0 AND Ch.name LIKE ?\n        ORDER BY name\n    ", 3);
        // The term is bound exactly as given, with no wildcards added. For example, bat matches
        // only names equal to bat, case-insensitively for ASCII, unless the caller passes %bat%. A
        // null term binds NULL, and LIKE NULL matches no row.
        if (term == null) {
            searchQuery.bindNull(1);
        } else {
            searchQuery.bindString(1, term);
        }
        if (term == null) {
            searchQuery.bindNull(2);
        } else {
            searchQuery.bindString(2, term);
        }
        if (term == null) {
            searchQuery.bindNull(3);
        } else {
            searchQuery.bindString(3, term);
        }
        // These table names tell the paging source which tables, when changed, invalidate its
        // pages.
        return new SearchResultMapper(searchQuery, this.database, "Movie", "Category", "Series", "Channel");
    }
}
