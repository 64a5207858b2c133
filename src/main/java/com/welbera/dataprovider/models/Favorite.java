package com.welbera.dataprovider.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A favourite channel, movie or series (type "live", "movie" or "series", reference its id), in
 * the user's order. Removing one only sets removed to 1, so the removal can be synced.
 */
@Entity(tableName = "Favorite", primaryKeys = {"type", "reference"})
public class Favorite {
    // Keyed by type and reference together, so one id can be a favourite once per type.
    @SerializedName("type")
    private String type;

    @SerializedName("reference")
    private int reference;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    // order is an SQL keyword. Hand-written queries must quote this column.
    @ColumnInfo(name = "order")
    @SerializedName("order")
    private int order;

    // 1 marks a removed favourite. The row stays so the removal can be synced.
    @SerializedName("removed")
    private int removed;

    // @Ignore keeps Room on the six-argument constructor. This one is protected, for subclasses
    // such as FavoriteWithData.
    @Ignore
    protected Favorite() {
    }

    public Favorite(String type, int reference, Date createdAt, Date updatedAt, int order, int removed) {
        this.type = type;
        this.reference = reference;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.order = order;
        this.removed = removed;
    }

    /**
     * A favourite created and updated now.
     */
    @Ignore
    public Favorite(String type, int reference, int order, int removed) {
        // Each date is a separate Date, both taken at almost the same instant.
        this(type, reference, new Date(), new Date(), order, removed);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRemoved() {
        return removed;
    }

    public void setRemoved(int removed) {
        this.removed = removed;
    }
}
