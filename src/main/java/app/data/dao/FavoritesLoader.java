package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.FavoriteWithData;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads favorites together with their joined title and icon, converting timestamp columns through
 * DateConverter.
 */
public final class FavoritesLoader implements Callable<List<Favorite>> {
    public final FavoriteDaoImpl dao;
    public final h1.a0_2 query;

    public FavoritesLoader(FavoriteDaoImpl favoriteDaoImpl, h1.a0_2 query) {
        this.dao = favoriteDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<Favorite> call() throws Exception {
        FavoriteDaoImpl favoriteDaoImpl = this.dao;
        h1.u_2 database = favoriteDaoImpl.database;
        h1.a0_2 roomQuery = this.query;
        // Each column index is looked up by name, so the query may return the columns in any
        // order.
        Cursor cursor = k1.b_2.b(database, roomQuery);
        try {
            int typeIndex = k1.a_2.b(cursor, "type");
            int referenceIndex = k1.a_2.b(cursor, "reference");
            int createdAtIndex = k1.a_2.b(cursor, "createdAt");
            int updatedAtIndex = k1.a_2.b(cursor, "updatedAt");
            int orderIndex = k1.a_2.b(cursor, "order");
            int removedIndex = k1.a_2.b(cursor, "removed");
            int titleIndex = k1.a_2.b(cursor, "title");
            int iconIndex = k1.a_2.b(cursor, "icon");
            ArrayList<Favorite> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                // Each row becomes a FavoriteWithData, so callers can downcast to read the title
                // and icon.
                Favorite favorite = new FavoriteWithData(title, icon);
                favorite.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                favorite.setReference(cursor.getInt(referenceIndex));
                Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                // The getClass call only null-checks the converter instance, because the
                // conversion itself is static.
                favoriteDaoImpl.dateConverter.getClass();
                // A NULL createdAt column is passed on as null to the converter.
                favorite.setCreatedAt(DateConverter.fromTimestamp(createdAt));
                Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                favoriteDaoImpl.dateConverter.getClass();
                favorite.setUpdatedAt(DateConverter.fromTimestamp(updatedAt));
                // The order and removed columns are read with getInt, so a NULL in either becomes
                // 0.
                favorite.setOrder(cursor.getInt(orderIndex));
                favorite.setRemoved(cursor.getInt(removedIndex));
                arrayList.add(favorite);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only when this loader is finalized, because the same query may be
     * re-run for each observation.
     */
    @Override
    public final void finalize() {
        this.query.r();
    }
}
