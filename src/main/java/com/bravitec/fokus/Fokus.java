/*
 * Sets up the app when its process starts. onCreate first builds the app component through
 * generatedComponent(), then lets it inject this object, which fills in workerFactory. Only after
 * that does it touch WorkManager, so getWorkManagerConfiguration hands WorkManager a factory that
 * is already set. The factory is what gives each worker its repositories and services. The four
 * daily workers are enqueued under unique names, so each one exists once no matter how often the
 * app starts.
 */
package com.bravitec.fokus;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import app.inject.FokusComponent;
import app.module.ApplicationModule;
import app.preference.PreferenceModule;

import com.bravitec.fokus.features.notifications.event.EventNotificationScheduler;
import com.bravitec.fokus.features.notifications.subject.ClassNotificationScheduler;
import com.bravitec.fokus.features.notifications.task.TaskNotificationScheduler;
import com.bravitec.fokus.features.notifications.task.TaskReminderWorker;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The application: builds the app component at start and lets it install the worker factory, which
 * WorkManager takes with the configuration it asks the app for when first used; then enqueues the
 * daily work.
 */
public class Fokus extends Application implements Configuration.Provider, GeneratedComponentManager<Object> {
    /**
     * Set by component.injectFokus; stays null until onCreate reaches that call.
     */
    public WorkerFactory workerFactory;
    /**
     * Built lazily by generatedComponent; onCreate and the services that cast getApplication() all
     * read this one instance.
     */
    public FokusComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before injectFokus: that call is made on the field, which is null until this
        // line builds the component.
        generatedComponent();
        component.injectFokus(this);
        // The schedulers and the reminder run once a day; KEEP leaves what an earlier start enqueued.
        WorkManager workManager = WorkManager.getInstance(this);
        // Two schedulers queue their own one-shot notifications each time they run.
        // TaskReminderWorker posts its reminder directly.
        for (Class<? extends ListenableWorker> worker : Arrays.asList(ClassNotificationScheduler.class, EventNotificationScheduler.class,
                TaskNotificationScheduler.class, TaskReminderWorker.class)) {
            // The worker's class name is the unique work name, so renaming a class gives a new
            // entry while the old one stays enqueued.
            workManager.enqueueUniquePeriodicWork(worker.getName(), ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(worker, 1, TimeUnit.DAYS).build());
        }
        Log.i("Fokus", "Started: component built, worker factory " + workerFactory.getClass().getSimpleName() + " installed");
    }

    @Override
    public synchronized Object generatedComponent() {
        // Synchronized, so two callers racing on first use still share one component; every later
        // call returns the same object.
        if (component == null) {
            component = new FokusComponent(new ApplicationContextModule(this), new ApplicationModule(), new ApplicationModule(), new PreferenceModule());
        }
        return component;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Reads workerFactory when called. WorkManager.getInstance in onCreate comes after
        // injection, so the factory is already set by then.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
