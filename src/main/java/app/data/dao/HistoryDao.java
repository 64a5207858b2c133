/*
 * Adds to the shared insert contract one call that wraps the History table in a
 * HistoryCursorMapper.
 */
package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

public abstract class HistoryDao extends TransactionalDao<History> {
    @NotNull
    public abstract HistoryCursorMapper observeHistory();
}
