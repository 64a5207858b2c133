package app.data.dao;

/**
 * Local search over the catalogue: movies, series and live channels whose name matches a LIKE
 * pattern (the caller adds the wildcards), movies and channels only from unlocked categories.
 */
public abstract class SearchDao {
    public abstract SearchResultMapper search(String term);
}
