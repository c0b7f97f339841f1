/*
 * Two event categories, user and network, each holding the string label its constructor stores and
 * getEventType returns.
 */
package com.youzan.mobile.zanlog;

/**
 * 用于区分各种网络统计事件和用户统计事件
 * @hide
 */
public enum  LogEventType {
    USER_EVENT("UserEvent"), /* 点击 用户事件 */

    NET_EVENT("NetEvent"); /* 普通网络统计事件 */

    public String mEventType;

    LogEventType(String eventType) {
        this.mEventType = eventType;
    }

    public String getEventType() {
        return mEventType;
    }
}
