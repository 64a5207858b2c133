/*
 * Runs a prepared Room query against FavoriteDaoImpl's database and returns one FavoriteWithData
 * per row, typed as Favorite. call() finds each column by name and builds the object from title
 * and icon. It then fills the base Favorite fields through setters, converting the two timestamp
 * columns with DateConverter, and closes the cursor in a finally block. The query is returned to
 * the pool only when the loader is finalized, so call() can run it again.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.FavoriteWithData;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritesLoader implements Callable<List<Favorite>> {
    public final FavoriteDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public FavoritesLoader(FavoriteDaoImpl favoriteDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = favoriteDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<Favorite> call() throws Exception {
        FavoriteDaoImpl favoriteDaoImpl = this.dao;
        androidx.room.RoomDatabase database = favoriteDaoImpl.database;
        androidx.room.RoomSQLiteQuery roomQuery = this.query;
        // No cursor copy and no cancellation signal are requested.
        Cursor cursor = androidx.room.util.DBUtil.query(database, roomQuery, false, null);
        try {
            // All eight columns are looked up by name, including the one named order. A missing
            // column throws before any row is read.
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int referenceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reference");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int removedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int iconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            // The list is sized from the row count, so no matches give an empty list.
            ArrayList<Favorite> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                // Title and icon go into the FavoriteWithData constructor. The remaining fields
                // are set afterward through the Favorite setters.
                Favorite favorite = new FavoriteWithData(title, icon);
                favorite.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                favorite.setReference(cursor.getInt(referenceIndex));
                // A NULL createdAt reaches fromTimestamp as a null Long, not as 0.
                Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                // getClass() throws NullPointerException if the DAO's dateConverter is null. The
                // conversion itself uses the static DateConverter.fromTimestamp.
                favoriteDaoImpl.dateConverter.getClass();
                favorite.setCreatedAt(DateConverter.fromTimestamp(createdAt));
                // updatedAt is handled the same way as createdAt: NULL stays null before
                // conversion.
                Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                favoriteDaoImpl.dateConverter.getClass();
                favorite.setUpdatedAt(DateConverter.fromTimestamp(updatedAt));
                favorite.setOrder(cursor.getInt(orderIndex));
                // removed is copied as the raw int and not turned into a boolean.
                favorite.setRemoved(cursor.getInt(removedIndex));
                arrayList.add(favorite);
            }
            return arrayList;
        } finally {
            // The cursor is closed on both normal return and exception.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
