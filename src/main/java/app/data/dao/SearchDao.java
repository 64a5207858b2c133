package app.data.dao;

/**
 * Local search over the catalogue: movies, series and live channels whose name matches a LIKE
 * pattern (the caller adds the wildcards), movies and channels only from unlocked categories.
 * It is the database's QueryProvider: a key is a search pattern.
 */
public abstract class SearchDao extends QueryProvider {
    public abstract SearchResultMapper search(String term);

    /**
     * Final, so a key always goes straight to search. Subclasses change the search only through
     * search.
     */
    @Override
    public final SearchResultMapper queryFor(String key) {
        return search(key);
    }
}
