package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

// Guang Pool Stock Information
@Keep
data class GuangPoolStockInfo(
    val totalStock: Int?
)
