package app.data.dao;

import com.welbera.dataprovider.models.Favorite;

import h1.k_2;
import h1.u_2;
import m1.f_2;

/**
 * Deletes a favorite by its type and reference key; this removes the row outright, unlike the
 * removed flag.
 */
public final class FavoriteDeleteAdapter extends k_2 {
    @Override
    public final void bind(final f_2 supportStatement, final Object item) {
        final Favorite favorite = (Favorite) item;
        if (favorite.getType() == null) {
            // A null type binds NULL, which matches no row in the equality test, so nothing is
            // deleted.
            supportStatement.S(1);
        } else {
            supportStatement.k(1, favorite.getType());
        }
        supportStatement.t(2, favorite.getReference());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Favorite` WHERE `type` = ? AND `reference` = ?";
    }

    public FavoriteDeleteAdapter(final u_2 sqlDatabase) {
        super(sqlDatabase);
    }
}
