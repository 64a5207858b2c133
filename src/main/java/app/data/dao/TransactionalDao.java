/*
 * The base contract shared by the DAOs. Subclasses supply single and bulk inserts as suspending
 * calls. upsertCategory is rejected unless a subclass overrides it. runInTransaction moves a block
 * supplied by the caller onto the IO dispatcher.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TransactionalDao<T> {
    @Nullable
    public abstract Object insert(T item, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);

    @Nullable
    public abstract Object insertAll(@NotNull List list, @NotNull kotlin.coroutines.Continuation continuation);

    /**
     * The base version always throws UnsupportedOperationException, so only a subclass that
     * overrides it can update categories.
     */
    @Nullable
    public Object upsertCategory(Category category, @NotNull kotlin.coroutines.Continuation continuation) { throw new UnsupportedOperationException("only the category DAO updates categories"); }

    @Nullable
    public <E> Object runInTransaction(@NotNull kotlin.jvm.functions.Function2<? super TransactionalDao<T>, ? super kotlin.coroutines.Continuation<? super E>, ? extends Object> block, @NotNull kotlin.coroutines.Continuation<? super E> continuation) {
        // The block is wrapped in a TransactionRunnable together with this DAO and run by
        // withContext on Dispatchers.IO. Its result reaches the caller through the continuation.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new TransactionRunnable(this, null, block), continuation);
    }
}
