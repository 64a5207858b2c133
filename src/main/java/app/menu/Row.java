/*
 * Describes a row by id, title and height, as an immutable value whose equals and hashCode both
 * use all three fields.
 */
package app.menu;

import androidx.activity.i_2;

import app.text.StringBuilderFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Row {
    public final int rowId;
    @NotNull
    public final String title;
    public final int height;

    public Row(int rowId, @NotNull String title, int height) {
        // The title is checked before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        this.rowId = rowId;
        this.title = title;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        int result = rowId * 31;
        // Height is added after the title step with no final multiply. Rows differing only in
        // height therefore differ in hash by exactly their height difference.
        return i_2.c(title, result, 31) + height;
    }

    @Override
    @NotNull
    public final String toString() {
        return (StringBuilderFactory.newBuilder("Row(id=").append(rowId)
                .append(", title=").append(title).append(", height=")).append(height).append(')').toString();
    }

    public Row() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Row)) {
            return false;
        }
        Row other = (Row) o;
        if (rowId != other.rowId) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return height == other.height;
    }
}
