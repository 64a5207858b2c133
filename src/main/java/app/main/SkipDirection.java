/*
 * Two-way choice between skipping to the next item or the previous one.
 */
package app.main;

public enum SkipDirection {
    NEXT,
    PREVIOUS
}
