/*
 * Base for Actions implementations. Chained setters, each returning this, fill one shared Event,
 * and the subclass's track() or trackImmediately() reads it to send the record. Only the
 * application context of the given context is kept.
 */
package com.youzan.mobile.logger.interfaces;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Simplify log actions
 */
public abstract class SimpleActions implements Actions {

    private final Context mContext;
    public final Event mEvent = new Event();

    public SimpleActions(Context context) {
        // A null context stays null instead of failing here.
        mContext = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Actions desc(String desc) {
        mEvent.desc = desc;
        return this;
    }

    @Override
    public Actions event(String event) {
        mEvent.event = event;
        return this;
    }

    @Override
    public Actions label(String label) {
        mEvent.label = label;
        return this;
    }

    @Override
    public Actions type(String type) {
        mEvent.type = type;
        return this;
    }

    @Override
    public Actions pageType(String pageType) {
        mEvent.pageType = pageType;
        return this;
    }

    /**
     * Not part of Actions; providers such as ZlProvider call it right after construction.
     */
    public Actions level(int level) {
        mEvent.level = level;
        return this;
    }

    /**
     * Null or empty maps change nothing. Otherwise entries merge into the existing data and later
     * values replace earlier ones, so {a=1} then {a=2} leaves a=2.
     */
    @Override
    public Actions data(Map data) {
        if (data == null || data.isEmpty()) {
            return this;
        }
        try {
            if (mEvent.data == null) {
                // The caller's entries are copied into a new map, so later put() calls leave
                // the caller's map untouched.
                mEvent.data = new HashMap<>();
                mEvent.data.putAll(data);
            } else {
                mEvent.data.putAll(data);
            }
        } catch (ClassCastException e) {
            // Ignore
        }
        return this;
    }

    @Override
    public Actions put(String key, Object data) {
        // The map is created on first use, so put works with or without an earlier data() call;
        // HashMap also accepts a null key or value.
        if (mEvent.data == null) {
            mEvent.data = new HashMap<>();
        }
        mEvent.data.put(key, data);
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Ignores the name and arguments and returns this.
     */
    @Override
    public Object invoke(String methodName, Object... parameters) {
        return this;
    }

    @Override
    public abstract void trackImmediately();

    @Override
    public abstract void track();
}
