package com.bravitec.fokus;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import app.inject.FokusComponent;
import app.module.ApplicationModule;
import app.preference.PreferenceModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application: builds the app component at start and lets it install the worker factory, which
 * WorkManager takes with the configuration it asks the app for when first used.
 */
public class Fokus extends Application implements Configuration.Provider, t7.b_2 {
    public WorkerFactory workerFactory;
    public FokusComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        f();
        component.injectFokus(this);
        Log.i("Fokus", "Started: component built, worker factory " + workerFactory.getClass().getSimpleName() + " installed");
    }

    @Override
    public synchronized Object f() {
        if (component == null) {
            component = new FokusComponent(new ApplicationContextModule(this), new ApplicationModule(), new ApplicationModule(), new PreferenceModule());
        }
        return component;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
