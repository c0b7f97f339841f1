package com.youzan.mobile.zanim.util

import java.text.DecimalFormat

object NumberFormatUtils {
    /**
     * A price with two decimals, e.g. 12.5 -> "12.50".
     */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("0.00").format(value)
}
