package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

/**
 * Provides the Gson that reads and writes the portal's JSON (dates as "yyyy-MM-dd HH:mm:ss").
 */
public final class TimeSource implements Provider<Gson> {
    @Override
    public final Gson get() {
        // The pattern has no zone, so dates use the device's default time zone.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    public static final class Holder {
        public static final TimeSource INSTANCE = new TimeSource();
    }
}
