/*
 * Inserts a collection of items through FavoriteDaoImpl's insertion adapter inside one database
 * transaction and returns Unit. Either all the items are written or none are.
 */
package app.data.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectionInserter implements Callable<kotlin.Unit> {
    public final FavoriteDaoImpl dao;
    public final Collection items;

    public CollectionInserter(FavoriteDaoImpl favoriteDaoImpl, List list) {
        this.dao = favoriteDaoImpl;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() throws Exception {
        FavoriteDaoImpl favoriteDaoImpl = this.dao;
        favoriteDaoImpl.database.beginTransaction();
        try {
            // The whole collection goes to the adapter in one call, and an empty collection writes
            // nothing.
            favoriteDaoImpl.insertionAdapter.insert(this.items);
            // The transaction is marked successful only after every insert returns. If one throws,
            // endTransaction rolls them all back.
            favoriteDaoImpl.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            favoriteDaoImpl.database.endTransaction();
        }
    }
}
