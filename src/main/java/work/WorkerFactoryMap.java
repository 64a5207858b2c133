package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * The WorkManager worker factory: finds the factory registered for the worker class and lets it
 * build the worker with its injected dependencies. Unknown classes fall back to WorkManager's
 * default (reflective) creation.
 */
public final class WorkerFactoryMap extends WorkerFactory {
    public final Map<?, ?> factories;

    /**
     * Keys must be worker classes and values ChildWorkerFactory instances. Any other key or value
     * fails with ClassCastException at lookup.
     */
    public WorkerFactoryMap(Map factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (Map.Entry<?, ?> entry : factories.entrySet()) {
            // Classes are matched by their full binary name, the form WorkManager passes in. The
            // first matching entry wins.
            if (((Class<?>) entry.getKey()).getName().equals(workerClassName)) {
                return ((ChildWorkerFactory) entry.getValue()).create(appContext, workerParameters);
            }
        }
        // Null makes WorkManager fall back to its default reflective creation.
        return null;
    }
}
