package com.welbera.dataprovider.models;

/**
 * An entry of a menu or context menu. Implementers give the id and title; getId(), id() and
 * getTitle() are the names the menu screens read them by.
 */
public interface Menu {
    int getMenuId();

    String getMenuTitle();

    /**
     * getId() and id() both forward to getMenuId(), so implementers only supply getMenuId() and
     * getMenuTitle().
     */
    default int getId() {
        return getMenuId();
    }

    default int id() {
        return getMenuId();
    }

    default String getTitle() {
        return getMenuTitle();
    }
}
