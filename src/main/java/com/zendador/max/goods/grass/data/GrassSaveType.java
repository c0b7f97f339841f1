/*
 * Enum mapping each save kind to an int code, COMMON to 1 and DRAFT to 2, read through getType.
 */
package com.zendador.max.goods.grass.data;

import androidx.annotation.Keep;

/**
 * description : 保存类型
 */
@Keep
public enum GrassSaveType {
    COMMON(1),
    /**
     * 草稿保存类型
     */
    DRAFT(2);

    private final int type;

    GrassSaveType(int i) {
        this.type = i;
    }

    public final int getType() {
        return type;
    }
}
