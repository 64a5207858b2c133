package com.welbera.dataprovider.models;

/**
 * Sort orders of the movie and series lists; stored in the settings by name.
 */
public enum SortOrder {
    /**
     * Saved by name, so renaming a constant makes a stored choice unreadable.
     */
    DEFAULT,
    A_TO_Z,
    Z_TO_A,
    DATE_ADDED
}
