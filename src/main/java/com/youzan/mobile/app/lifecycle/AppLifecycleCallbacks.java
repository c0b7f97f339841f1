/*
 * Implementations get a call with no arguments on each switch between background and foreground.
 */
package com.youzan.mobile.app.lifecycle;

/**
 * Told by AppLifecycleManager when the app goes to the background or comes back.
 */
public interface AppLifecycleCallbacks {

    void onEnterBackground();

    void onEnterForeground();
}
