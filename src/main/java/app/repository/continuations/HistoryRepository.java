package app.repository.continuations;

import app.data.dao.HistoryDao;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Thin holder of the history data access object.
 */
public final class HistoryRepository {
    @NotNull
    public final HistoryDao dao;

    public HistoryRepository(@NotNull HistoryDao historyDao) {
        l_2.f(historyDao, "dao");
        this.dao = historyDao;
    }
}
