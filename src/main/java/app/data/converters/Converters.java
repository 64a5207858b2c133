package app.data.converters;

import converters.DateConverter;

import java.util.Date;

/**
 * The converter instance the MovieStatus DAO holds; the conversion itself is {@link DateConverter}'s.
 */
public final class Converters {
    /**
     * Both directions delegate, so changing the stored form means changing DateConverter only.
     */
    public Long toTimestamp(Date date) {
        return DateConverter.fromDate(date);
    }

    public Date fromTimestamp(Long millis) {
        return DateConverter.toDate(millis);
    }
}
