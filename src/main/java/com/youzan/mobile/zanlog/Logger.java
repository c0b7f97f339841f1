/*
 * Declares printer registration, one method per level, net, json, xml and sky helpers, and a
 * generic log plus flush. The level methods take a format string and its arguments, while d takes
 * any object instead.
 */
package com.youzan.mobile.zanlog;

/**
 * What Log forwards to: formats each message and hands it to every printer that takes its level.
 */
public interface Logger {

    void addPrinter(Printer printer);

    void clearLogPrinters();

    void d(String tag, Object object);

    void e(String tag, String message, Object... args);

    void e(String tag, Throwable throwable, String message, Object... args);

    void i(String tag, String message, Object... args);

    void v(String tag, String message, Object... args);

    void w(String tag, String message, Object... args);

    void wtf(String tag, String message, Object... args);

    void net(String tag, String message, Object... args);

    void json(String tag, String json);

    void xml(String tag, String xml);

    void sky(String eventName, int screenId, String eventData, String metaData);

    void log(int priority, String tag, String message, Throwable throwable);

    void flush();
}
