// Stand-in for androidx.hilt.work's HiltWorkerFactory (the hilt-work artifact is not served): a
// WorkerFactory that builds each worker through the factory registered under its class name.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, ? extends Provider<?>> factories;

    public HiltWorkerFactory(Map<String, ? extends Provider<?>> factories) {
        this.factories = factories;
    }

    /** Returns null for a class with no registered factory, so WorkManager's default builds it. */
    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters params) {
        Provider<?> provider = factories.get(workerClassName);
        return provider == null ? null : ((WorkerAssistedFactory<?>) provider.get()).create(appContext, params);
    }
}
