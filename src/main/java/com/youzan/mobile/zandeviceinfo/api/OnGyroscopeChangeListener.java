package com.youzan.mobile.zandeviceinfo.api;

public interface OnGyroscopeChangeListener {

    void onGyroscopeChanged(float x, float y, float z, long timestamp);
}
