/*
 * Coroutine body that plays one position by wrapping it in a one-element playlist and launching a
 * PlayPlaylistCoroutine in the view model's scope. create builds a fresh copy bound to a new
 * continuation and invoke runs that copy. invokeSuspend never suspends and returns as soon as the
 * inner launch is queued.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.welbera.androidiptv.main.MainViewModel$play$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlaySingleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int position;
    public final MainViewModel viewModel;

    public PlaySingleCoroutine(MainViewModel mainViewModel, int i, Continuation<? super PlaySingleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
        this.position = i;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaySingleCoroutine(this.viewModel, this.position, (Continuation) continuation);
    }

    @java.lang.Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlaySingleCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @java.lang.Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failure handed in on resumption is rethrown first, so nothing is launched in that
        // case.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // For example, position 5 becomes the playlist [5].
        List list = CollectionsKt.listOf(new Integer(this.position));
        // The launch is fire-and-forget in viewModelScope, so this body does not wait for
        // playback, and the job is cancelled when the view model is cleared rather than with the
        // caller's scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayPlaylistCoroutine(mainViewModel, list, 0, null));
        return Unit.INSTANCE;
    }
}
