package app.data.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for DAOs whose suspending methods take a continuation as their last argument.
 */
public abstract class TransactionalDao<T> {
    @Nullable
    public abstract Object insert(T item, @NotNull ib.d_2<? super Long> continuation);

    @Nullable
    public abstract Object insertAll(@NotNull List list, @NotNull ib.d_2 continuation);

    @Nullable
    public abstract Object upsertCategory(Category category, @NotNull ib.d_2 continuation);

    @Nullable
    public <E> Object runInTransaction(@NotNull qb.p_2<? super TransactionalDao<T>, ? super ib.d_2<? super E>, ? extends Object> block, @NotNull ib.d_2<? super E> continuation) {
        // The block receives this DAO and runs through TransactionRunnable on a dispatcher, not on
        // the calling thread.
        return zd.f_2.g(zd.r0_2.b, new TransactionRunnable(this, null, block), continuation);
    }
}
