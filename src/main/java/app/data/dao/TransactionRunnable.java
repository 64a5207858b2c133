package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block TransactionalDao.runInTransaction hands to withContext: it runs the caller's block with
 * the DAO as receiver, in the coroutine withContext started (invoked with that scope and its continuation).
 */
public final class TransactionRunnable implements Function2 {
    public final TransactionalDao dao;
    public final Function2 block;

    /** The continuation argument is there for the call shape the DAO uses; it is always null. */
    public TransactionRunnable(TransactionalDao dao, Continuation<?> completion, Function2 block) {
        this.dao = dao;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope is dropped. The continuation must be a Continuation, or the cast throws.
        return block.invoke(dao, (Continuation<?>) continuation);
    }
}
