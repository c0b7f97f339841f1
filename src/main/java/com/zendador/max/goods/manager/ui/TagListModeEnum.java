/*
 * Two modes for a tag list: normal or delete.
 */
package com.zendador.max.goods.manager.ui;

import androidx.annotation.Keep;

@Keep
public enum TagListModeEnum {
    /**
     * 常态
     */
    NORMAL,
    /**
     * 删除模式
     */
    DELETE
}
