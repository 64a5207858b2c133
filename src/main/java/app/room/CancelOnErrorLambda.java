/*
 * A one-argument Kotlin function object that ignores its argument, cancels the job given to its
 * constructor and returns Unit.
 */
package app.room;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class CancelOnErrorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final Job job;

    public CancelOnErrorLambda(CompletableJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        this.job.cancel(null);
        return kotlin.Unit.INSTANCE;
    }
}
