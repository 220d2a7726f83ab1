/*
 * The map is keyed by worker class name. Its providers yield objects that are cast to
 * WorkerCreator each time a worker is requested.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a worker through the WorkerCreator listed under its class name. For a class not listed it
 * returns null, so WorkManager falls back to its default factory.
 */
public final class WorkerFactoryMap extends WorkerFactory {
    public final Map<String, Provider<Object>> creators;

    public WorkerFactoryMap(Map<String, Provider<Object>> creators) {
        this.creators = creators;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        Provider<Object> creator = creators.get(workerClassName);
        // The provider is asked on every call. For example, a listed name gets its creator's new
        // worker, and an unlisted name gets null.
        return creator == null ? null : ((WorkerCreator) creator.get()).create(context, parameters);
    }
}
