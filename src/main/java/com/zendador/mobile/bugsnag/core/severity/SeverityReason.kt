/*
 * Pairs a severity reason string with a default Severity, and the internal factory builds the
 * instances.
 */
package com.zendador.mobile.bugsnag.core.severity

import androidx.annotation.Keep

/**
 * Bugsnag 搜集错误的严重程度
 *
 * @param severityReasonType 错误【发生】严重程度的理由
 */
@Keep
class SeverityReason(
        val severityReasonType: String,

        private val defaultSeverity: Severity) {

    /**
     * Because it is internal, create can be reached only inside this module.
     */
    internal companion object SeverityReasonFactory {

        // 严重程度始终记为 ERROR
        fun create(severityReasonType: String, defaultSeverity: Severity? = Severity.ERROR): SeverityReason {
            return SeverityReason(severityReasonType, Severity.ERROR)
        }

    }


}
