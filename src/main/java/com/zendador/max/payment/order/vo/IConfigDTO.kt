/*
 * Holds one order's configuration as a Serializable value, where only gift is a required object
 * and every other reference field may be null. Most fields are fixed at construction, but the id
 * card, buyer message, channel and the three forbid flags are var and can be changed in place. The
 * data class supplies equals, hashCode and copy across all constructor fields.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from renaming or removing the class and its fields. With no
 * serialVersionUID declared, adding, removing or retyping a field changes the computed one, so
 * older serialized instances fail to read back. Writing also fails unless every non-null nested
 * object is itself Serializable.
 */
@Keep
data class IConfigDTO(
    val gift                       : IGiftDTO,
    val preWxPay                   : String?,
    val forceZeroOrder             : String?,
    var idCard                     : IIdCardDTO?,
    val isContinousOrder           : Boolean,
    val paymentSuccessRedirect     : String?,
    val openDisplayCard            : Boolean,
    val ladderNum                  : Long,
    val localDeliveryFeeStr        : String?,
    var isForbidCoupon             : Boolean,
    var isForbidPreference         : Boolean,
    var isForbidDiscount           : Boolean,
    val useWxpay                   : Boolean,
    val bizCategory                : String?,
    val shopServiceKeys            : ArrayList<String>?,
    val buyerMsgs                  : ArrayList<IBuyerMsgDTO>?,
    var canyinChannel              : Int,
    val invoiceTitle               : String?,
    val buyerGps                   : IGpsDTO?,
    val usePoints                  : Boolean,
    val isBOSFlow                  : Boolean,
    val canyinIds                  : ArrayList<Long>?,
    val isPartialFastAdOrder       : Boolean,
    val newHotelExtensions         : INewHotelExtensionDTO?,
    var buyerMsg                   : String?,
    val installmentRate            : String?,
    val expressFeeStr              : String?,
    val receiveMsg                 : Boolean,
    val eduCourseStudentInfo       : String?,
    val containsUnavailableItems   : Boolean,
    val solitaire                  : ISolitaireDTO?,
    val groupBuy                   : IGroupBuyDTO?,
    val useHeadShopGoodsStock      : Boolean,
    val selectedInstallmentPeriod  : Long,
    val isStoreAndPayProcess       : Boolean,
    val owlExtensions              : IOwlExtensionDTO?,
    val isFastAdOrder              : Boolean,
    val fissionActivity            : IFissionActivityVO?,
    val paymentExpiry              : Long,
    val invoice                    : IInvoiceDTO?,
    val serverTime                 : Long
) : Serializable
