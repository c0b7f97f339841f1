/*
 * Lets an error-free BaseResponse through as Unit, but throws when errorResponse is set, choosing
 * the message from the error code.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.remote.response.BaseResponse

/**
 * Throws a RuntimeException with a readable message when the response carries an error.
 */
internal class ReceiveCouponErrorMapper(
    private val takeLimit: Int,
    private val groupNotStock: Int,
    private val outOfDate: Int,
    private val couponReview: Int,
    private val userNoUserCardLimit: Int,
    private val receiveFailed: String
) : io.reactivex.functions.Function<BaseResponse, Unit> {

    override fun apply(baseResponse: BaseResponse) {
        // A null errorResponse skips this block, and apply returns Unit without throwing.
        baseResponse.errorResponse?.let {
            // Branches are tried in order, so if two constructor codes are equal the earlier
            // branch wins, and an unlisted code falls back to receiveFailed. Example: a code equal
            // to takeLimit passes on the server's msg, and the template turns a null msg into the
            // text "null".
            val errMessage = when (it.code) {
                takeLimit -> "${it.msg}"
                groupNotStock -> "优惠券已经被抢光了"
                outOfDate -> "该优惠券已经失效，不能领取"
                couponReview -> "该优惠券审核中，不能领取"
                userNoUserCardLimit -> "当前会员身份不满足领取条件"
                else -> receiveFailed
            }
            throw RuntimeException(errMessage)
        }
    }
}
