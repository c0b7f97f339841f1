/*
 * Gson-mapped payload of an order-modification message. It carries the order number, a status
 * string and a remark, the original and changed shipping addresses, and tracking numbers. It also
 * has flat receiver and region fields, all nullable.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

data class MessageModifyOrder(
    @SerializedName("order_no")
    val orderNumber: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("original")
    val original: OrderShippingAddress?,
    @SerializedName("change")
    val change: OrderShippingAddress?,
    @SerializedName("tracking_nos")
    val trackingNos: List<String>?,
    @SerializedName("receiver_name")
    val receiverName: String?,
    @SerializedName("receiver_tel")
    val receiverTel: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("province")
    val province: String?
) {
    fun isUpdate(): Boolean {
        // The literal comes first, so a null status gives false instead of throwing; every status
        // other than this one counts as not an update.
        return "update_address" == status
    }
}
