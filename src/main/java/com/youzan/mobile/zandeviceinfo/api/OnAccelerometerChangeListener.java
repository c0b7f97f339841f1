package com.youzan.mobile.zandeviceinfo.api;

public interface OnAccelerometerChangeListener {

    void onAccelerometerChanged(float x, float y, float z, long timestamp);
}
