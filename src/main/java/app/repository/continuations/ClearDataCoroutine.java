package app.repository.continuations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that wipes local data: themes, all tables, then settings.
 */
@kb.f_2(c = "com.welbera.dataprovider.repository.AppRepository$clearData$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class ClearDataCoroutine extends kb.j_2 implements qb.p_2 {
    public final AppRepository this$0;

    public ClearDataCoroutine(AppRepository appRepository, ib.d_2<? super ClearDataCoroutine> completion) {
        super(2, (ib.d_2) completion);
        this.this$0 = appRepository;
    }

    @Override
    @NotNull
    public final ib.d_2<eb.p_2> create(@Nullable Object obj, @NotNull ib.d_2<?> completion) {
        return (ib.d_2<eb.p_2>) (ib.d_2) new ClearDataCoroutine(this.this$0, (ib.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance and runs it from the start.
        return ((ClearDataCoroutine) (Object) create((zd.g0_2) obj, (ib.d_2) obj2)).invokeSuspend(eb.p_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws the incoming failure, if any, before any data is removed.
        eb.a_2.c(obj);
        // Theme files are deleted before the tables are cleared.
        ob.d_2.e(this.this$0.themesDir);
        this.this$0.database.clearAllTables();
        this.this$0.settings.reset();
        return eb.p_2.a;
    }
}
