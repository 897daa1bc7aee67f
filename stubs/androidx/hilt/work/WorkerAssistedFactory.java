// Stand-in for androidx.hilt.work's WorkerAssistedFactory (the hilt-work artifact is not served):
// builds one kind of worker.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters params);
}
