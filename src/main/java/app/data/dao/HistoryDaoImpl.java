/*
 * The History DAO over one Room database. A single insert runs as a HistoryInserter on Room's
 * coroutine executor and resolves to the new row id. A list insert goes through the same insertion
 * adapter in one transaction. observeHistory passes a pooled, parameterless query and the History
 * table name to HistoryCursorMapper.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import java.util.TreeMap;

public final class HistoryDaoImpl extends HistoryDao {

    public final androidx.room.RoomDatabase database;
    /**
     * This adapter is shared by single and list inserts, so both use its INSERT OR REPLACE
     * statement.
     */
    public final HistoryInsertAdapter insertionAdapter;

    public HistoryDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new HistoryInsertAdapter(database);
        new HistoryDeleteAdapter(database);
        new HistoryUpdateAdapter(database);
    }

    @Override
    public final Object insert(History history, kotlin.coroutines.Continuation<? super Long> continuation) {
        // true marks the work as a transaction for Room's coroutine execution. The continuation
        // receives the Long row id.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new HistoryInserter(this, history), continuation);
    }

    @Override
    public final HistoryCursorMapper observeHistory() {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Rows come back with the largest watched value first. The query has no placeholders, so
        // it is acquired with zero bind slots. The table name passed alongside is History.
        return new HistoryCursorMapper(androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM History ORDER BY watched DESC", 0), this.database, "History");
    }

    @Override
    public final Object insertAll(java.util.List list, kotlin.coroutines.Continuation continuation) {
        // Inserts (or replaces) the whole list in one transaction: all rows or none.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // The adapter runs its statement once per list element, so an empty list commits a
                // transaction with no writes.
                this.insertionAdapter.insert(list);
                this.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }
}
