/*
 * Immutable serializable invoice data; the email list is non-null, while the other fields may be
 * null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IInvoiceDTO(
    val emailList: ArrayList<String>,
    val invoiceDetailType: String?,
    val raiseType: String?,
    val userName: String?,
    val taxpayerId: String?
) : Serializable
