/*
 * Divides values above 7258093261000 by 1000; smaller values pass through unchanged.
 */
package com.youzan.mobile.zanim.ext

internal fun Long.compatTimstamp(): Long = if (this > 7258093261000L) this.div(1000) else this
