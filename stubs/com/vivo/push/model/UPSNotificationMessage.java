package com.vivo.push.model;

import java.util.Map;

/**
 * Stand-in (see com.vivo.push.PushClient): a notification from vivo push.
 */
public class UPSNotificationMessage {
    private Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }
}
