/*
 * Declares the Program operations that suspend in Kotlin. Each takes a Continuation and returns
 * Object, the shape a Kotlin suspend function has when seen from Java, and the class builds on
 * TransactionalDao for Program.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Program;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ProgramDao extends TransactionalDao<Program> {

    @Nullable
    public abstract Object getProgram(@NotNull String id,
            @NotNull Continuation<? super Program> $completion);

    @Nullable
    public abstract Object deleteOlderThan(long currentTimestamp, @NotNull
            Continuation<? super Unit> $completion);

    /**
     * Completes with an Integer, not a collection of Program.
     */
    @Nullable
    public abstract Object getPrograms(@NotNull Continuation<? super Integer> $completion);
}
