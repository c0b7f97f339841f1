/*
 * Package-private contract each log output implements: flush, write and priority filtering.
 */
package com.youzan.mobile.zanlog;

interface Printer {

    void flush();

    void log(int priority, String tag, String message, Thread t);

    boolean isLoggable(int priority, String tag);
}
