/*
 * Read-only holder: the three fields have getters but no setters, and a new instance has null
 * strings and updateType 0.
 */
package com.youzan.apub.updatelib.model;

/**
 * Where an upgrade prompt may show: the page name, its description and the kind of update.
 */
public class PageInfo {

    private String pageName;
    private String description;
    private int updateType;

    public String getPageName() {
        return pageName;
    }

    public String getDescription() {
        return description;
    }

    public int getUpdateType() {
        return updateType;
    }
}
