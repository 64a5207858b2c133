package config;

import app.cache.Shelf;

import com.welbera.dataprovider.models.SortOrder;

/**
 * Helpers of the settings store and the list queries.
 */
public final class AppLog {
    private AppLog() {
    }

    /** Stores a value under the entry's key; null removes the entry. */
    public static void setValue(Shelf.ShelfEntry entry, Object value) {
        // null is never stored; it removes the entry instead.
        if (value == null) {
            entry.delete();
        } else {
            entry.put(value);
        }
    }

    public static void put(Shelf.ShelfEntry entry, Object value) {
        setValue(entry, value);
    }

    /** The ORDER BY clause of a movie or series list. */
    public static String orderByClause(SortOrder order, boolean movies) {
        String added = movies ? "added" : "lastModified";
        // DATE_ADDED sorts movies by added and series by lastModified, newest first. Any other
        // order, including ones added later, sorts by num ascending.
        switch (order) {
            case A_TO_Z:
                return "ORDER BY name ASC";
            case Z_TO_A:
                return "ORDER BY name DESC";
            case DATE_ADDED:
                return "ORDER BY " + added + " DESC";
            default:
                return "ORDER BY num ASC";
        }
    }
}
