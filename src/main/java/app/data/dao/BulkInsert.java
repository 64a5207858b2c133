/*
 * Inserts a collection of items through the DAO's insert adapter inside one database transaction
 * and returns Unit, so it can run as a Callable.
 */
package app.data.dao;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class BulkInsert implements Callable<Unit> {
    public final Collection items;

    public final ChannelDaoImpl dao;

    public BulkInsert(final ChannelDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            // Marking success before endTransaction is what commits; if insert throws, this is
            // skipped and the finally block rolls every row back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
