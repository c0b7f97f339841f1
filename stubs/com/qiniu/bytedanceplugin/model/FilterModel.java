package com.qiniu.bytedanceplugin.model;

/** Stand-in for the Qiniu ByteDance effect plugin's FilterModel (not served): one filter. */
public class FilterModel {
    public String iconPath;
    public String filePath;
    public String displayName;
    public double defaultIntensity;
}
