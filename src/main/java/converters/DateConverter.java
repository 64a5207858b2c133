package converters;

import java.util.Date;

/**
 * Room type converter of the main database: a Date is stored as its epoch milliseconds, and a null
 * Date as SQL NULL. The Favorite DAO calls the static forms; {@link app.data.converters.Converters}
 * hands its work to them too.
 */
public final class DateConverter {
    public static Long fromDate(Date date) {
        // Null maps to SQL NULL both ways, so a missing date comes back as null, never as epoch 0.
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    /** Same as {@link #toDate(Long)}: the name the favourites loader uses. */
    public static Date fromTimestamp(Long millis) {
        return toDate(millis);
    }
}
