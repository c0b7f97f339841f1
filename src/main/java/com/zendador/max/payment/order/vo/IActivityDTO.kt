package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A promotion entry of the order's ump part. The app only passes it back to the server as it came,
 * so it keeps every field the server sent.
 */
@Keep
class IActivityDTO : HashMap<String, Any?>(), Serializable
