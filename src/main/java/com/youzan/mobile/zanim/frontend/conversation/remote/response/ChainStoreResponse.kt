/*
 * Carries a chain-store lookup result inside the shared BaseResponse envelope, with the payload in
 * a non-null response field.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

import com.youzan.mobile.remote.response.BaseResponse

@Keep
class ChainStoreResponse(val response: ChainStoreResponse.ChainStoreInfo) : BaseResponse() {
    /**
     * Flags default to false and rootKdtId to 0L; rootKdtId is a Long.
     */
    @Keep
    data class ChainStoreInfo(
        val isWscChain:Boolean = false,
        val isTransfer:Boolean = false,
        val isRootShop:Boolean = false,
        val rootKdtId:Long = 0L
    )
}
