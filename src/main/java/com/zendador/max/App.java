package com.zendador.max;

import android.app.Application;

import androidx.annotation.Keep;

import unnamed.AppInitializer;
import unnamed.TimeTracker;

@Keep
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The start time is recorded before AppInitializer runs, so any time measured from it
        // includes the whole initialization.
        TimeTracker.instance.setStartTime(System.currentTimeMillis());
        new AppInitializer(this).init();
    }

}
