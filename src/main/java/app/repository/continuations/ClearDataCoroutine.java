/*
 * Coroutine body that wipes local data held by an AppRepository. It deletes the themes directory
 * tree, calls clearAllTables on the database and resets the settings, then returns Unit. create
 * builds a new instance for each run, invoke chains create with invokeSuspend, and invokeSuspend
 * does all the work in one pass with no suspension points.
 */
package app.repository.continuations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.welbera.dataprovider.repository.AppRepository$clearData$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class ClearDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppRepository this$0;

    public ClearDataCoroutine(AppRepository appRepository, kotlin.coroutines.Continuation<? super ClearDataCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.this$0 = appRepository;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClearDataCoroutine(this.this$0, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearDataCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed resume result is rethrown here, before any data is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs before the tables are cleared; the boolean it returns does not change whether the
        // steps below run.
        kotlin.io.FilesKt.deleteRecursively(this.this$0.themesDir);
        this.this$0.database.clearAllTables();
        this.this$0.settings.reset();
        return kotlin.Unit.INSTANCE;
    }
}
