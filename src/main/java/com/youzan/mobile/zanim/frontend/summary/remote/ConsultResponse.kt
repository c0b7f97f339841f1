/*
 * Maps the reply that finds a consultation by conversation id, with Gson putting the "response"
 * object into the nested Consult record.
 */
package com.youzan.mobile.zanim.frontend.summary.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

class ConsultResponse : BaseResponse() {

    /**
     * Reading this before Gson has set it throws UninitializedPropertyAccessException.
     */
    @SerializedName("response")
    lateinit var consult: Consult

    /**
     * Only consultId and status are primitives, and every other field is a nullable string;
     * consultId is the value getSummaryInfo and summary take.
     */
    data class Consult(
            @SerializedName("consult_id")
            val consultId: Long,
            @SerializedName("end_mode")
            val endMode: String?,
            @SerializedName("kdt_id")
            val kdtId: String?,
            @SerializedName("conversation_id")
            val conversationId: String?,
            @SerializedName("channel")
            val channel: String?,
            @SerializedName("msg_begin")
            val msgBegin: String?,
            @SerializedName("user_type")
            val userType: String?,
            @SerializedName("user_id")
            val userId: String?,
            @SerializedName("receptionist_id")
            val receptionistId: String?,
            @SerializedName("msg_end")
            val msgEnd: String?,
            @SerializedName("status")
            val status: Int
    )

}
