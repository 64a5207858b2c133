/*
 * Abstract source that returns a SearchResultMapper for a given non-null key.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

public abstract class QueryProvider {
    @NotNull
    public abstract SearchResultMapper queryFor(@NotNull String key);
}
