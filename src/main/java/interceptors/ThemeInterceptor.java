package interceptors;

/** Held by the application; nothing in the code reads it beyond its creation. */
public final class ThemeInterceptor {
}
