/*
 * Wraps a transactional DAO call as a one-argument Kotlin function. That function takes a
 * continuation and passes it, together with the stored action, to the runInTransaction of either
 * the movie DAO or the series DAO.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaoDispatchFunction implements Function1
{
    public final int variant;
    public final TransactionalDao dao;
    public final Function2 action;

    public DaoDispatchFunction(TransactionalDao dao, Function2 action, int variant)
    {
        this.variant = variant;
        this.dao = dao;
        this.action = action;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Variant 0 selects MovieDaoImpl and any other value selects SeriesDaoImpl. The cast
        // throws ClassCastException if dao is not an instance of the chosen class.
        switch (variant) {
            case 0: return MovieDaoImpl.runInTransaction((MovieDaoImpl) dao, action, (kotlin.coroutines.Continuation) continuation);
            default: return SeriesDaoImpl.runInTransaction((SeriesDaoImpl) dao, action, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
