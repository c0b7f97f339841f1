/*
 * Forwards each message to Android logcat at its priority; the thread is ignored, and flush does
 * nothing because nothing is buffered.
 */
package com.youzan.mobile.zanlog.strategy;

import android.util.Log;

public class LogcatLogStrategy implements LogStrategy {

    @Override
    public void log(int priority, String tag, String message, Thread thread) {
        Log.println(priority, tag, message);
    }

    @Override
    public void flush() {
    }
}
