/*
 * Business kinds, each tied to an int code. Gson reads and writes them as the string codes "0" to
 * "3", and getType returns the same number as an int.
 */
package com.zendador.max.share.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 业务类型
 */
@Keep
public enum BusinessType {

    /**
     * 商品
     */
    @SerializedName("0")
    goods(0),

    /**
     * 领券
     */
    @SerializedName("1")
    coupon(1),

    /**
     * 榜单
     */
    @SerializedName("2")
    grassList(2),

    /**
     * 仅下载APP
     */
    @SerializedName("3")
    onlyDownload(3);

    private final int type;

    BusinessType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
