package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

/**
 * Updates a history row; the new values fill slots 1 to 5 and the key fills slots 6 and 7.
 */
public final class HistoryUpdateAdapter extends h1.k_2<History> {
    public HistoryUpdateAdapter(h1.u_2 database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull m1.f_2 statement, History history) {
        History history2 = history;
        statement.t(1, history2.getId());
        if (history2.getType() == null) {
            statement.S(2);
        } else {
            statement.k(2, history2.getType());
        }
        if (history2.getTitle() == null) {
            statement.S(3);
        } else {
            statement.k(3, history2.getTitle());
        }
        if (history2.getCover() == null) {
            statement.S(4);
        } else {
            statement.k(4, history2.getCover());
        }
        statement.t(5, history2.getWatched());
        // The key is bound again for the WHERE clause, so an entry is found by its current id and
        // type.
        statement.t(6, history2.getId());
        // A null type binds NULL in the WHERE clause, and such a row is never matched.
        if (history2.getType() == null) {
            statement.S(7);
        } else {
            statement.k(7, history2.getType());
        }
    }

    @Override
    @NotNull
    public final String createQuery() {
        // If the update violates a constraint, ABORT cancels this statement.
        return "UPDATE OR ABORT `History` SET `id` = ?,`type` = ?,`title` = ?,`cover` = ?,`watched` = ? WHERE `id` = ? AND `type` = ?";
    }
}
