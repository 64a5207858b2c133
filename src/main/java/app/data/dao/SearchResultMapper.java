/*
 * Turns rows of the search query into SearchResult objects for Room's limit-and-offset paging,
 * which handles running the query and page boundaries.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.SearchResult;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SearchResultMapper extends androidx.room.paging.LimitOffsetPagingSource<SearchResult> {
    public SearchResultMapper(androidx.room.RoomSQLiteQuery query, androidx.room.RoomDatabase database, String... tables) {
        super(query, database, tables);
    }

    @Override
    @NotNull
    public final ArrayList convertRows(@NotNull Cursor cursor) {
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Columns are read by position, following the SELECT order id, name, cover, type. The
            // constructor, however, takes name first, then id, cover and type. A NULL text column
            // becomes null.
            arrayList.add(new SearchResult(cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(0), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
        }
        return arrayList;
    }
}
