/*
 * Single callback carrying three float angles and a long value.
 */
package com.youzan.mobile.zandeviceinfo.api;

public interface OnOrientationChangeListener {

    /**
     * 方向传感器回调.
     */
    void onOrientationChanged(float azimuth, float pitch, float roll, long now);
}
