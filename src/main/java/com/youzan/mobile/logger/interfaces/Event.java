/*
 * Mutable state of one log record, filled by SimpleActions setters; level starts as Level.I.
 */
package com.youzan.mobile.logger.interfaces;

import java.util.Map;

public class Event {
    public int level = Level.I;
    public String desc;
    public String event;
    public String label;
    public String type;
    public String pageType;
    public Map<String, Object> data;
}
