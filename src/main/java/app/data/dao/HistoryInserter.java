/*
 * Inserts one History entity through HistoryDaoImpl's insertion adapter inside a transaction and
 * returns the new row id.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import java.util.concurrent.Callable;

public final class HistoryInserter implements Callable<Long> {
    public final HistoryDaoImpl dao;
    public final History history;

    public HistoryInserter(HistoryDaoImpl historyDaoImpl, History history) {
        this.dao = historyDaoImpl;
        this.history = history;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        HistoryDaoImpl historyDaoImpl = this.dao;
        historyDaoImpl.database.beginTransaction();
        try {
            // Because the statement is INSERT OR REPLACE, a row with a clashing key is replaced,
            // and the id returned is that of the row written now.
            long insertAndReturnId = historyDaoImpl.insertionAdapter.insertAndReturnId(this.history);
            historyDaoImpl.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Ending the transaction without the success mark rolls the write back when the insert
            // throws.
            historyDaoImpl.database.endTransaction();
        }
    }
}
