/*
 * Every level method reduces to log, with a priority from this package's Log class, after
 * formatting its message when arguments are given. log appends any throwable's stack trace and
 * passes the text, with the calling thread, to each accepting printer; flush forwards to every
 * printer. addPrinter, clearLogPrinters, log and flush share one lock, so the printer list never
 * changes while it is walked.
 */
package com.youzan.mobile.zanlog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Default Logger: formats the message (with its arguments, or the throwable's stack trace) and
 * passes it to each printer whose isLoggable accepts it.
 */
public class ZanLogger implements Logger {

    private final List<Printer> printers = new ArrayList<>();

    @Override
    public synchronized void addPrinter(Printer printer) {
        printers.add(printer);
    }

    @Override
    public synchronized void clearLogPrinters() {
        printers.clear();
    }

    @Override
    public void d(String tag, Object object) {
        // String.valueOf turns a null object into the text "null" rather than failing.
        log(com.youzan.mobile.zanlog.Log.DEBUG, tag, String.valueOf(object), null);
    }

    @Override
    public void e(String tag, String message, Object... args) {
        // A single Throwable argument is taken as the cause, and the message is then used
        // unformatted: e(tag, "failed %s", ex) keeps "%s" literally and adds the stack trace.
        Throwable throwable = args != null && args.length == 1 && args[0] instanceof Throwable ? (Throwable) args[0] : null;
        log(com.youzan.mobile.zanlog.Log.ERROR, tag, throwable != null ? message : format(message, args), throwable);
    }

    @Override
    public void e(String tag, Throwable throwable, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.ERROR, tag, format(message, args), throwable);
    }

    @Override
    public void i(String tag, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.INFO, tag, format(message, args), null);
    }

    @Override
    public void v(String tag, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.VERBOSE, tag, format(message, args), null);
    }

    @Override
    public void w(String tag, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.WARN, tag, format(message, args), null);
    }

    @Override
    public void wtf(String tag, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.ASSERT, tag, format(message, args), null);
    }

    @Override
    public void net(String tag, String message, Object... args) {
        log(com.youzan.mobile.zanlog.Log.NET, tag, format(message, args), null);
    }

    @Override
    public void json(String tag, String json) {
        String text = json;
        try {
            // Only text starting with '{' or '[' is re-indented by two spaces; other text, and
            // JSON that fails to parse, is logged unchanged.
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        log(com.youzan.mobile.zanlog.Log.DEBUG, tag, text, null);
    }

    @Override
    public void xml(String tag, String xml) {
        log(com.youzan.mobile.zanlog.Log.DEBUG, tag, xml, null);
    }

    @Override
    public void sky(String eventName, int screenId, String eventData, String metaData) {
        // Logged at INFO under the tag "sky" as one comma-joined line of event name, screen id,
        // event data and metadata; null parts appear as "null".
        log(com.youzan.mobile.zanlog.Log.INFO, "sky", eventName + "," + screenId + "," + eventData + "," + metaData, null);
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        // A null message becomes empty; with a throwable the text is the message, " : " and the
        // stack trace.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + " : " + Log.getStackTraceString(throwable);
        }
        Thread thread = Thread.currentThread();
        for (Printer printer : printers) {
            if (printer.isLoggable(priority, tag)) {
                printer.log(priority, tag, text, thread);
            }
        }
    }

    @Override
    public synchronized void flush() {
        for (Printer printer : printers) {
            printer.flush();
        }
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        // With no arguments the message skips String.format, so a '%' in it is kept as is; with
        // arguments, a message that does not match them makes String.format throw.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
