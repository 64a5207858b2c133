package app.data.dao;

import com.welbera.dataprovider.models.History;

import java.util.TreeMap;

public final class HistoryDaoImpl extends HistoryDao {

    public final h1.u_2 database;
    public final HistoryInsertAdapter insertionAdapter;

    public HistoryDaoImpl(h1.u_2 database) {
        this.database = database;
        this.insertionAdapter = new HistoryInsertAdapter(database);
        // The delete and update adapters are created here but never kept in a field.
        new HistoryDeleteAdapter(database);
        new HistoryUpdateAdapter(database);
    }

    @Override
    public final Object insert(History history, ib.d_2<? super Long> continuation) {
        // The insert runs off the caller's thread, and its result is the inserted row id.
        return h1.g_2.c(this.database, new HistoryInserter(this, history), continuation);
    }

    @Override
    public final HistoryCursorMapper observeHistory() {
        TreeMap<Integer, h1.a0_2> treeMap = h1.a0_2.q;
        // Newest first by the watched value; the query has zero bind arguments.
        return new HistoryCursorMapper(h1.a0_2.a_2.a(0, "SELECT * FROM History ORDER BY watched DESC"), this.database, "History");
    }
}
