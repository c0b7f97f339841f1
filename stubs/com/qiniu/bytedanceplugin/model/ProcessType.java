package com.qiniu.bytedanceplugin.model;

/** Stand-in for the Qiniu ByteDance effect plugin's ProcessType (not served). */
public enum ProcessType {
    BEAUTY,
    FILTER
}
