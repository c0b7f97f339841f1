/*
 * Holds one business-type string constant, inlined into callers at compile time.
 */
package com.youzan.mobile.zanim

object BizType {

    const val Biz_Mall = "com.dornevik.kdt"
}
