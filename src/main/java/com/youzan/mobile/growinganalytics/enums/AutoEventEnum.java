/*
 * Each constant pairs the event id and type that AutoTrackHelper passes to buildEvent and type();
 * entering and leaving a page share the display type and differ only by id.
 */
package com.youzan.mobile.growinganalytics.enums;

/**
 * Events that automatic tracking sends, with their event id and type.
 */
public enum AutoEventEnum {
    EnterPage("enterpage", "display"),
    LeavePage("leavepage", "display"),
    Click("click", "click");

    private final String eventId;
    private final String eventType;

    AutoEventEnum(String eventId, String eventType) {
        this.eventId = eventId;
        this.eventType = eventType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }
}
