/*
 * Records the launch start time before running app-wide initialization, so the timestamp is taken
 * ahead of any initializer work.
 */
package com.zendador.max;

import android.app.Application;

import androidx.annotation.Keep;

import unnamed.AppInitializer;
import unnamed.LaunchTimer;

@Keep
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LaunchTimer.INSTANCE.setStartTime(System.currentTimeMillis());
        AppInitializer.INSTANCE.init(this);
    }

}
