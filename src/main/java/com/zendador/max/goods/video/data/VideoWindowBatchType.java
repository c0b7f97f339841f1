/*
 * Names the three kinds of batch operation on video window goods.
 */
package com.zendador.max.goods.video.data;

import androidx.annotation.Keep;

@Keep
public enum VideoWindowBatchType {
    ONE_KEY,
    ADD,
    REMOVE
}
