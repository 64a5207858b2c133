/*
 * Inserts one Channel through the DAO's insert adapter inside a transaction and returns the row id
 * that insertAndReturnId reports.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Channel;

import java.util.concurrent.Callable;

public final class ChannelInsert implements Callable<Long> {
    public final ChannelDaoImpl dao;
    public final Channel channel;

    public ChannelInsert(final ChannelDaoImpl dao, final Channel channel) {
        this.dao = dao;
        this.channel = channel;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            final long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.channel);
            // Reached only when the insert did not throw; without this call, endTransaction in the
            // finally block rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
