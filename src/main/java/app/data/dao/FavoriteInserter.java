/*
 * Inserts one Favorite through FavoriteDaoImpl's insertion adapter inside a transaction and
 * returns the new row id as a Long.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Favorite;

import java.util.concurrent.Callable;

public final class FavoriteInserter implements Callable<Long> {
    public final FavoriteDaoImpl dao;
    public final Favorite favorite;

    public FavoriteInserter(FavoriteDaoImpl favoriteDaoImpl, Favorite favorite) {
        this.dao = favoriteDaoImpl;
        this.favorite = favorite;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        FavoriteDaoImpl favoriteDaoImpl = this.dao;
        favoriteDaoImpl.database.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row.
            long insertAndReturnId = favoriteDaoImpl.insertionAdapter.insertAndReturnId(this.favorite);
            favoriteDaoImpl.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            favoriteDaoImpl.database.endTransaction();
        }
    }
}
