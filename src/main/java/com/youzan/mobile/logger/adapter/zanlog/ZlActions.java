/*
 * Turns the Event collected through SimpleActions into one zanlog call. The event's fields and
 * data become a JSON string, and its level chooses Log.i, Log.w or Log.e, with the event name as
 * the tag.
 */
package com.youzan.mobile.logger.adapter.zanlog;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.youzan.mobile.logger.interfaces.Level;
import com.youzan.mobile.logger.interfaces.SimpleActions;
import com.youzan.mobile.zanlog.Log;

import java.util.Map;

public class ZlActions extends SimpleActions {

    public ZlActions(Context context) {
        super(context);
    }

    /**
     * Adds only non-empty text fields, then each data entry that has a non-empty key and a
     * non-null value, as a string. For example, desc "hi" with data {count=3} gives
     * {"desc":"hi","count":"3"}. A data key equal to a field name replaces that field.
     */
    private String buildMessage() {
        JsonObject message = new JsonObject();
        if (!TextUtils.isEmpty(mEvent.desc)) {
            message.addProperty("desc", mEvent.desc);
        }
        if (!TextUtils.isEmpty(mEvent.label)) {
            message.addProperty("label", mEvent.label);
        }
        if (!TextUtils.isEmpty(mEvent.type)) {
            message.addProperty("type", mEvent.type);
        }
        if (!TextUtils.isEmpty(mEvent.pageType)) {
            message.addProperty("pageType", mEvent.pageType);
        }
        if (mEvent.data != null && !mEvent.data.isEmpty()) {
            for (String key : mEvent.data.keySet()) {
                Object value = mEvent.data.get(key);
                if (!TextUtils.isEmpty(key) && value != null) {
                    message.addProperty(key, value.toString());
                }
            }
        }
        return message.toString();
    }

    @Override
    public void track() {
        String message = buildMessage();
        // Events without a name are logged under the tag OFFLINE.
        String tag = TextUtils.isEmpty(mEvent.event) ? "OFFLINE" : mEvent.event;
        try {
            // Levels other than I, W and E write nothing, and errors thrown while logging are
            // swallowed.
            switch (mEvent.level) {
                case Level.I:
                    Log.i(tag, message);
                    break;
                case Level.W:
                    Log.w(tag, message);
                    break;
                case Level.E:
                    Log.e(tag, message);
                    break;
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    @Override
    public void trackImmediately() {
        track();
    }
}
