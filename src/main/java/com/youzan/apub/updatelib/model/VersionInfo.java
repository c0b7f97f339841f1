/*
 * Holds the details of an available version, including a nested Params whose upgradeControl list
 * holds PageInfo entries. Unlike the request beans, its setters return void, so values are set one
 * statement at a time. Int fields default to 0 and object fields to null until set. @Keep tells
 * the shrinker to leave the class and its members as they are.
 */
package com.youzan.apub.updatelib.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class VersionInfo {

    private int control;

    private String description;

    /**
     * Declared as a concrete ArrayList rather than List, the same type an Intent string-list extra
     * expects.
     */
    private ArrayList<String> descriptionList;

    private String fileUrl;

    private int packageId;

    /**
     * May be null when no params were set; callers reach the upgradeControl list through it.
     */
    private Params params;

    private int updateType;

    private String version;

    public int getControl() {
        return control;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getDescriptionList() {
        return descriptionList;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getPackageId() {
        return packageId;
    }

    public Params getParams() {
        return params;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionList(ArrayList<String> descriptionList) {
        this.descriptionList = descriptionList;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
