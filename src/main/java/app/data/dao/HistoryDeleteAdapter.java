package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

/**
 * Deletes a history row by the pair of id and type.
 */
public final class HistoryDeleteAdapter extends h1.k_2<History> {
    public HistoryDeleteAdapter(h1.u_2 database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull m1.f_2 statement, History history) {
        History history2 = history;
        statement.t(1, history2.getId());
        // A null type binds NULL, and "type = NULL" matches nothing, so no row is deleted.
        if (history2.getType() == null) {
            statement.S(2);
        } else {
            statement.k(2, history2.getType());
        }
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ? AND `type` = ?";
    }
}
