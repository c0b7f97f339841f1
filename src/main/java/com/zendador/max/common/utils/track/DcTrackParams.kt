/*
 * Carries an optional event sign and an optional map of nullable parameter values.
 */
package com.zendador.max.common.utils.track

import androidx.annotation.Keep

@Keep
data class DcTrackParams(val eventSign: String? = null, val param: Map<String, Any?>? = null)
