/*
 * Wraps one nullable order record holding its number, state codes and description.
 */
package com.zendador.max.payment.pay

import androidx.annotation.Keep

@Keep
data class LightOrder(
    var order: Order?,
) {
    /**
     * Annotated separately, since shrinker keep rules apply per class, not to nested classes.
     */
    @Keep
    data class Order(
        var orderNo: String?,
        var state: Int,
        var stateDesc: String?,
        var payState: Int,
    )
}
