package com.youzan.mobile.weexmodule.service;

import unnamed.WeexEvent;

/** Stand-in for the weex module host's notification callback (not served): one event of a notification. */
public interface NotificationObserver {
    void onEvent(WeexEvent event);
}
