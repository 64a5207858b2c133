package app.data.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

/**
 * Binds History fields to the INSERT, where parameter positions follow the column list.
 */
public final class HistoryInsertAdapter extends h1.l_2<History> {
    public HistoryInsertAdapter(h1.u_2 database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull m1.f_2 statement, History history) {
        History history2 = history;
        // Indexes start at 1 and must match the order of the columns in createQuery.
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
    }

    @Override
    @NotNull
    public final String createQuery() {
        // REPLACE means that a row clashing on a key is overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `History` (`id`,`type`,`title`,`cover`,`watched`) VALUES (?,?,?,?,?)";
    }
}
