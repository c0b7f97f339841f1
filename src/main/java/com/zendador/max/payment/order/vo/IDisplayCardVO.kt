package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The gift card the server chose first for the order; kept as the server sent it, since the app
 * shows none of its fields.
 */
@Keep
class IDisplayCardVO : HashMap<String, Any?>(), Serializable
