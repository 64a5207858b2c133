package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A stream category of one type ("live", "movie" or "series"); locked hides it behind the
 * parental PIN.
 */
@Entity(tableName = "Category")
public class Category {
    /**
     * The id alone is the primary key, so category ids must be unique across live, movie and
     * series.
     */
    @PrimaryKey
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("parent_id")
    private int parentId;

    private boolean locked;

    private String categoryType;

    private int categoryOrder;

    /**
     * Room builds rows through this constructor, matching parameters to fields by name. Renaming
     * one side breaks the mapping.
     */
    public Category(int categoryId, int parentId, int categoryOrder, String categoryName, String categoryType, boolean locked) {
        this.categoryId = categoryId;
        this.parentId = parentId;
        this.categoryOrder = categoryOrder;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.locked = locked;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Same as isLocked(); gives Kotlin callers the property name locked.
     */
    public boolean getLocked() {
        return locked;
    }

    /**
     * Only locked has a setter; everything else is fixed when the category is built.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }
}
