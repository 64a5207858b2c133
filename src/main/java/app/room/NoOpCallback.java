package app.room;

/**
 * Implements m1.f_2 and declares no members of its own.
 */
public final class NoOpCallback implements m1.f_2 {
}
