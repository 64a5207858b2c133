/*
 * Measures the round-trip time to a host by running the system ping command and reading its output
 * in a coroutine. The loop reads lines until one starts with "rtt ", then parses the average from
 * it and waits for the process to end. Any failure along the way, including reaching the end of
 * output, is caught and turned into -1.0, so the result is always a Double.
 */
package app.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.welbera.androidiptv.utils.ExtKt$ping$2", f = "Ext.kt", l = {}, m = "invokeSuspend")
public final class PingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;


    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PingJob(this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        String host = this.host;
        Object outcome;
        try {
            // Runs ping with a count of 5 and stderr merged into stdout, so error text arrives
            // through the same reader.
            Process process = new ProcessBuilder("ping", "-c 5", host).redirectErrorStream(true).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Ref.ObjectRef lineRef = new Ref.ObjectRef();
            // Reads until the summary line; end of output fails the read and yields -1.
            while (true) {
                String it = r.readLine();
                lineRef.element = it;
                if (it == null) {
                    // End of output with no summary line: the run is over and fails to -1.
                    r.close();
                    process.destroy();
                }
                if (kotlin.text.StringsKt.startsWith(it, "rtt ", false)) {
                    // Splitting on "/" puts the average at index 4: "rtt min/avg/max/mdev =
                    // 1.0/2.5/4.0/0.5 ms" splits into "rtt min", "avg", "max", "mdev = 1.0", "2.5"
                    // and onward, giving 2.5.
                    double parseDouble = Double.parseDouble(((String[]) new kotlin.text.Regex("/").split((CharSequence) lineRef.element, 0).toArray(new String[0]))[4]);
                    // waitFor blocks until ping exits, so the reader is closed only after the
                    // process has ended.
                    process.waitFor();
                    r.close();
                    outcome = Double.valueOf(parseDouble);
                    break;
                }
                if (!kotlin.text.StringsKt.contains((CharSequence) lineRef.element, "Unreachable", false) && !kotlin.text.StringsKt.contains((CharSequence) lineRef.element, "Unknown", false)) {
                    kotlin.text.StringsKt.contains((CharSequence) lineRef.element, "%100 packet loss", false);
                }
            }
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // A caught failure, or any outcome that is not a Double, gives -1.0.
        Object value = outcome instanceof Result.Failure ? null : outcome;
        return new Double(value instanceof Double ? (Double) value : -1.0d);
    }

    public PingJob(String host, Continuation<? super PingJob> completion) {
        super(2, (Continuation) completion);
        this.host = host;
    }
}
