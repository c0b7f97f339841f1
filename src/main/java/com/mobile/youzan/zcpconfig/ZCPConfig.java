/*
 * Plain mutable holder with public fields and no checks, so any of them may be null.
 */
package com.mobile.youzan.zcpconfig;

/**
 * One entry of the weex config list: the page it serves, the bundle's url (js) and the md5 the
 * downloaded bundle must match. Parsed from the server response and from the bundled asset file.
 */
public class ZCPConfig {

    public String id;
    public String pageId;
    public String md5;
    public String js;

    @Override
    public String toString() {
        // String concatenation prints a null field as "null" rather than failing.
        return "ZCPConfig(id=" + id + ", pageId=" + pageId + ", md5=" + md5 + ", js=" + js + ")";
    }
}
