/*
 * Pairs the two label types with the numeric codes 209 and 210 and fixed display labels.
 */
package com.zendador.max.goods.manager.data;

public enum  LabelType {
    Limited(209, "限时"),
    Orientation(210, "定向");

    private final String desc;
    private final int type;

    LabelType(int type, String desc) {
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
