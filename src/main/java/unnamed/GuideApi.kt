/*
 * Three suspend calls on the group helper backend, each answering in a NodeRsp: one reads the
 * setting, one switches a text on or off or changes it, and one sets the QR code. Suspend
 * functions must be called from a coroutine.
 */
package unnamed

import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The group helper of a shop: whether its buyers are invited to a WeChat group from the home page
 * and after paying, with which text, and the group's QR code.
 */
interface GuideApi {

    /**
     * The setting inside the response may be null.
     */
    @GET("/v4/maxApp/addGroupHelper/api/querySetting")
    suspend fun queryAddGroupSetting(): NodeRsp<AddGroupHelperSettingBean?>

    /** textType: GuideType's home page or order type; state 1 on, 0 off; text null keeps it. */
    @FormUrlEncoded
    @POST("/v4/maxApp/addGroupHelper/api/updateSwitchOrText")
    suspend fun updateSwitchOrText(
        @Field("textType") textType: Int,
        @Field("state") state: Int,
        @Field("text") text: String?,
    ): NodeRsp<Boolean?>

    /** Sets the uploaded QR code image; answers how many QR codes the shop has set so far. */
    @FormUrlEncoded
    @POST("/v4/maxApp/addGroupHelper/api/submitQRCode")
    suspend fun submitQRCode(@Field("qrCodeUrl") qrCodeUrl: String): NodeRsp<Int?>
}
