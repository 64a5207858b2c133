/*
 * Coroutine body for logging out through an AppRepository. It clears the stored login, password
 * and session entries, drops the account, resets the settings and clears the database tables, then
 * returns Unit. It runs straight through with no suspension points; create makes a new instance
 * per run, and invoke chains create with invokeSuspend.
 */
package app.repository.continuations;

import config.AppLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.welbera.dataprovider.repository.AppRepository$logout$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class LogoutCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppRepository this$0;

    public LogoutCoroutine(AppRepository appRepository, kotlin.coroutines.Continuation<? super LogoutCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.this$0 = appRepository;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LogoutCoroutine(this.this$0, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoutCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Each credential entry is looked up by the key the settings hold and written null through
        // AppLog.setValue; all three are cleared before the account is set to null.
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.loginKey), null);
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.passwordKey), null);
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.sessionKey), null);
        this.this$0.settings.setAccount(null);
        // Settings are reset before the tables are cleared, the reverse of the clear-data
        // coroutine's order.
        this.this$0.settings.reset();
        this.this$0.database.clearAllTables();
        return kotlin.Unit.INSTANCE;
    }
}
