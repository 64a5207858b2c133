/*
 * Deletes the Favorite row that matches an item's type and reference; bind fills the two
 * placeholders of that DELETE in order.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Favorite;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
        final Favorite favorite = (Favorite) item;
        // A null type binds NULL, and `type` = NULL is never true in SQL, so such an item deletes
        // nothing.
        if (favorite.getType() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, favorite.getType());
        }
        supportStatement.bindLong(2, favorite.getReference());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Favorite` WHERE `type` = ? AND `reference` = ?";
    }

    public FavoriteDeleteAdapter(final RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
