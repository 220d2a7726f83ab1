/*
 * Builds one ListenableWorker from a context and WorkManager's parameters; WorkerFactoryMap calls
 * it by class name.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Creates one kind of worker with what the component gives it. */
public interface WorkerCreator {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
