/*
 * Holds an order's source details as an immutable, Java-serializable value; tradeMarks and the
 * Boolean and Long fields are never null, while every String field and itemSources may be null and
 * need checks before use.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ISourceDTO(
    val orderType: Long,
    val fromThirdApp: Boolean,
    val fromScrmCenter: Boolean,
    val tradeMarks: ArrayList<String>,
    val bizPlatform: String?,
    val userAgent: String?,
    val source: String?,
    val bookKey: String?,
    val itemSources: java.util.ArrayList<IItemSourceDTO>?,
    val genericGroup: String?,
    val isWeapp: Boolean,
    val platform: String?,
    val clientIp: String?,
    val appScheme: String?,
    val weAppFormId: String?,
    val salesman: String?,
    val orderFrom: String?,
    val orderMark: String?,
    val needAppRedirect: Boolean,
    val kdtSessionId: String?
) : Serializable
