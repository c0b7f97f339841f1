package com.youzan.mobile.weexmodule.service;

import unnamed.WeexEvent;

/** Stand-in for the weex module host's notification service (not served): hands events to its observer. */
public class WXMNotificationService {

    private final NotificationObserver observer;

    public WXMNotificationService(NotificationObserver observer) {
        this.observer = observer;
    }

    public void notify(WeexEvent event) {
        observer.onEvent(event);
    }
}
