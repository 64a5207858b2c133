/*
 * Holds the history DAO, rejecting a null DAO at construction; it adds no queries of its own.
 */
package app.repository.continuations;

import app.data.dao.HistoryDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRepository {
    @NotNull
    public final HistoryDao dao;

    public HistoryRepository(@NotNull HistoryDao historyDao) {
        Intrinsics.checkNotNullParameter(historyDao, "dao");
        this.dao = historyDao;
    }
}
