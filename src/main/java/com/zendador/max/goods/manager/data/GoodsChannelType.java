/*
 * Lists the goods channels, each pairing a numeric type code (0 or 1) with a description. The
 * descriptions are read from string resources once, when the enum class is initialised.
 */
package com.zendador.max.goods.manager.data;

import androidx.annotation.Keep;

import unnamed.AppResourceIds;
import unnamed.DensityUtils;

@Keep
public enum GoodsChannelType {

    COMMERCE(0, DensityUtils.getString(AppResourceIds.goods_channel_commerce)),
    OWN(1, DensityUtils.getString(AppResourceIds.goods_channel_own));

    private final String desc;
    private final int type;

    GoodsChannelType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getType() {
        return type;
    }

    public final String getDesc() {
        return desc;
    }

}
