package com.qiniu.bytedanceplugin.model;

/** Stand-in for the Qiniu ByteDance effect plugin's ComposerType (not served). */
public enum ComposerType {
    BEAUTY,
    RESHAPE,
    BODY
}
