package com.qiniu.bytedanceplugin.model;

/** Stand-in for the Qiniu ByteDance effect plugin's ComposerModel (not served): one beauty effect. */
public class ComposerModel {
    public String iconPath;
    public String filePath;
    public String displayName;
    public String key;
    public double defaultIntensity;
}
