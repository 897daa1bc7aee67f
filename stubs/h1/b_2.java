// Stand-in for androidx.hilt.work's WorkerAssistedFactory (the hilt-work artifact is not served):
// builds one kind of worker.
package h1;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface b_2 {
    ListenableWorker a(Context appContext, WorkerParameters params);
}
