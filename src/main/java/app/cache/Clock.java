package app.cache;

/**
 * The Shelf clock: the time, in seconds, that a stored entry is stamped with.
 */
public class Clock {
    public long now() {
        // Integer division truncates: 5999 ms gives 5 s.
        return System.currentTimeMillis() / 1000;
    }
}
