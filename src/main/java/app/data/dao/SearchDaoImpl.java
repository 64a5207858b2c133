package app.data.dao;

import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchDaoImpl extends SearchDao {

    public final h1.u_2 database;

    public SearchDaoImpl(h1.u_2 database) {
        this.database = database;
    }

    /**
     * The same term is bound to all three LIKE placeholders, so wildcards must already be in the
     * term given by the caller.
     */
    @Override
    @NotNull
    public final SearchResultMapper search(@Nullable String term) {
        TreeMap<Integer, h1.a0_2> treeMap = h1.a0_2.q;
        // Movies and channels appear only when their category has locked=0, while series are not
        // filtered by category lock; the three parts are merged and sorted by name.
        h1.a0_2 searchQuery = h1.a0_2.a_2.a(3, "\n        SELECT M.streamId as id,M.name,M.streamIcon as cover,'movie' as type FROM Movie M \n            JOIN Category C ON M.categoryId=C.categoryId WHERE C.locked=0 AND M.name LIKE ? \n        UNION ALL \n        SELECT seriesId as id,name,cover,'series' as type FROM Series WHERE name LIKE ?\n        UNION ALL\n        SELECT Ch.streamId as id,Ch.name,Ch.streamIcon as cover,'live' as type FROM Channel Ch \n            JOIN Category Cat ON Ch.categoryId=Cat.categoryId WHERE Cat.locked=0 AND Ch.name LIKE ?\n        ORDER BY name\n    ");
        // A null term binds NULL, and LIKE NULL matches no rows, so the result is empty.
        if (term == null) {
            searchQuery.S(1);
        } else {
            searchQuery.k(1, term);
        }
        if (term == null) {
            searchQuery.S(2);
        } else {
            searchQuery.k(2, term);
        }
        if (term == null) {
            searchQuery.S(3);
        } else {
            searchQuery.k(3, term);
        }
        // These table names are the ones whose changes this query observes; a table newly added to
        // the SQL must also be listed here.
        return new SearchResultMapper(searchQuery, this.database, "Movie", "Category", "Series", "Channel");
    }
}
