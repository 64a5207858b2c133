package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one kind of worker with its dependencies. */
public interface ChildWorkerFactory {
    /**
     * WorkManager needs a new worker instance on every call, never a reused one.
     */
    ListenableWorker create(Context appContext, WorkerParameters params);
}
