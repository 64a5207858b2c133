package api;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Provides the Gson instance of the Api converter and the repositories. */
public final class TimeSource implements Provider<Gson> {
    @Override
    public Gson get() {
        return new Gson();
    }

    public static final class Holder {
        public static final TimeSource INSTANCE = new TimeSource();
    }
}
