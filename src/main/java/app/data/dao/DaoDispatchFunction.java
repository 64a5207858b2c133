package app.data.dao;

import qb.l_2;
import qb.p_2;

/**
 * Sends a transactional call to the movie DAO or the series DAO, chosen by variant.
 */
public final class DaoDispatchFunction implements l_2
{
    public final int variant;
    public final TransactionalDao dao;
    public final p_2 action;

    public DaoDispatchFunction(TransactionalDao dao, p_2 action, int variant)
    {
        this.variant = variant;
        this.dao = dao;
        this.action = action;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Variant 0 selects movies, and every other value falls through to series, so the dao must
        // match the variant or the cast fails.
        switch (variant) {
            case 0: return MovieDaoImpl.runInTransaction((MovieDaoImpl) dao, action, (ib.d_2) continuation);
            default: return SeriesDaoImpl.runInTransaction((SeriesDaoImpl) dao, action, (ib.d_2) continuation);
        }
    }
}
