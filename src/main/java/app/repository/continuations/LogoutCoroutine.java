package app.repository.continuations;

import config.AppLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that signs out and wipes local state.
 */
@kb.f_2(c = "com.welbera.dataprovider.repository.AppRepository$logout$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class LogoutCoroutine extends kb.j_2 implements qb.p_2 {
    public final AppRepository this$0;

    public LogoutCoroutine(AppRepository appRepository, ib.d_2<? super LogoutCoroutine> completion) {
        super(2, (ib.d_2) completion);
        this.this$0 = appRepository;
    }

    @Override
    @NotNull
    public final ib.d_2<eb.p_2> create(@Nullable Object obj, @NotNull ib.d_2<?> completion) {
        return (ib.d_2<eb.p_2>) (ib.d_2) new LogoutCoroutine(this.this$0, (ib.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance and runs it from the start.
        return ((LogoutCoroutine) (Object) create((zd.g0_2) obj, (ib.d_2) obj2)).invokeSuspend(eb.p_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws the incoming failure, if any, before any data is changed.
        eb.a_2.c(obj);
        // Login, password and session entries are cleared one by one before the account and
        // settings are reset.
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.loginKey), null);
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.passwordKey), null);
        AppLog.setValue(this.this$0.settings.store.entry(this.this$0.settings.sessionKey), null);
        this.this$0.settings.setAccount(null);
        // Tables are cleared only after the stored credentials are gone.
        this.this$0.settings.reset();
        this.this$0.database.clearAllTables();
        return eb.p_2.a;
    }
}
