/*
 * Each method is a suspending Retrofit call that returns the NodeRsp envelope, so it must be
 * called from a coroutine, and its payload, declared nullable, may be null. Every path is an
 * absolute URL, which Retrofit uses in place of the base URL. GET methods send their arguments as
 * query parameters, and the form-encoded POSTs send theirs as fields.
 */
package unnamed

import com.zendador.max.msg.api.vo.MsgGoodsStatus
import com.zendador.max.msg.api.vo.MsgPushReq
import com.zendador.max.msg.api.vo.MsgSysDTO
import com.zendador.max.msg.api.vo.MsgVO
import com.zendador.max.msg.api.vo.NoticeListDTO
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Notification (message tab) API of the app backend.
 */
interface MsgApi {
    /** The newest notification of the part types, for the tab's preview line. */
    @GET("https://api.example/biz/notification/latest-notification-by-part-type")
    suspend fun getTheLatestNotificationByPartType(): NodeRsp<NoticeListDTO?>

    /** One entry per notification type with its newest notification and unread count. */
    @GET("https://api.example/biz/notification/all-type-notification-list-with-one-msg")
    suspend fun getAllTypeNotificationListWithOneMsg(): NodeRsp<MutableList<NoticeListDTO>?>

    /** Like getAllTypeNotificationListWithOneMsg, for the types of the notice list screen. */
    @GET("https://api.example/biz/notification/part-type-notification-list-with-one-msg")
    suspend fun getPartTypeNotificationListWithOneMsg(): NodeRsp<List<NoticeListDTO>?>

    /** A page (from 1) of the notifications of one type. */
    @GET("https://api.example/biz/notification/paged-by-param")
    suspend fun getPagedByParam(@Query("type") type: Int, @Query("page") page: Int): NodeRsp<List<NoticeListDTO>?>

    /** Marks every notification read (type 0: all types). */
    @FormUrlEncoded
    @POST("https://api.example/biz/notification/read-all-unread-notification")
    suspend fun readAllUnReadNotification(@Field("type") type: Int): NodeRsp<Any?>

    /**
     * Form-encoded POST with msgType as its only field; the payload is typed Any?, so callers get
     * no typed data back.
     */
    @FormUrlEncoded
    @POST("https://api.example/biz/notification/read-subsidiary-account-site-notification")
    suspend fun readSubsidiaryAccountSiteNotification(@Field("msgType") msgType: Int): NodeRsp<Any?>

    /** Whether the goods of a goods notification can still be promoted. */
    @GET("https://api.example/biz/notification/query-and-filter-promoters-item")
    suspend fun queryAndFilterPromotersItem(@Query("alias") aliasCode: String): NodeRsp<MsgGoodsStatus?>

    /** The customer service entry (a link) of the message screens. */
    @GET("https://api.example/biz/notification/customer-service")
    suspend fun getCustomerService(): NodeRsp<MsgVO?>

    /**
     * GET without parameters, whose payload, a MsgSysDTO, is declared nullable.
     */
    @GET("https://api.example/biz/notification/push-config")
    suspend fun queryPushConfig(): NodeRsp<MsgSysDTO?>

    /**
     * Not form-encoded: the Retrofit converter turns pushConfig into the request body, and the
     * Boolean payload may be null.
     */
    @POST("https://api.example/biz/notification/save-push-config")
    suspend fun savePushConfig(@Body pushConfig: MsgPushReq): NodeRsp<Boolean?>
}
