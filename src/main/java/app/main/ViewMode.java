/*
 * Player display state, which ControlClickListener moves from PREVIEW to FULLSCREEN.
 */
package app.main;

public enum ViewMode {
    PREVIEW,
    FULLSCREEN,
}
