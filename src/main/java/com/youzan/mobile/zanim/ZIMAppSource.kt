/*
 * Integer codes for the business source that integrates the IM. The IntDef annotation lists only
 * SOURCE_WSC as an allowed value.
 */
package com.youzan.mobile.zanim

import androidx.annotation.IntDef

/**
 * IM 接入业务来源
 */
@IntDef(ZIMAppSource.SOURCE_WSC)
@Retention(AnnotationRetention.RUNTIME)
annotation class ZIMAppSource {
  companion object {
    const val SOURCE_WSC = 1
    const val SOURCE_RETAIL = 2
    const val SOURCE_MY = 3
    const val SOURCE_JX = 4
    const val SOURCE_YZK = 5
    const val SOURCE_CHAIN = 6
    const val SOURCE_AGMAX = 7
  }
}
