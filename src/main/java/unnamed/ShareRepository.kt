/*
 * Wraps a typed remote API for sharing features and adds two WeChat share helpers. Each fetch
 * method passes a lambda that calls getData() to the inherited execute, and the result goes to
 * either a ResultCallback or a ResultLiveData. The two WeChat methods check availability and then
 * hand the bitmap and goods identifiers to WeChatShareHelper.INSTANCE. toRgb565 is independent of
 * the others.
 */
package unnamed

import android.graphics.Bitmap
import com.zendador.max.share.bean.InviteObj
import com.zendador.max.share.bean.PromotePlatformCount
import com.zendador.max.share.bean.QrCodeObj
import com.zendador.max.share.bean.ShareVo
import com.zendador.max.share.bean.ShortChainObj
import com.zendador.remote.response.NodeRsp

class ShareRepository(c: ApiContext?) : BaseDataSource<ShareApi2>(c, ShareApi2::class.java) {

    /**
     * Bitmap.copy with isMutable false builds a new immutable RGB_565 bitmap and leaves the source
     * bitmap unchanged.
     */
    fun toRgb565(bitmap: Bitmap): Bitmap {
        // 将Bitmap转换为RGB_565格式
        return bitmap.copy(Bitmap.Config.RGB_565, false)
    }

    /**
     * 获取商品海报
     */
    fun getGoodsChatPoster(
        callback: ResultCallback<ShareVo>,
        loss: Boolean,
        apiName: String?,
        params: String?
    ) {
        // The leading boolean is false here and in the poster, short-link and count calls, and
        // true in the two parameterless requests; loss is forwarded unchanged.
        execute(false, callback, loss) {
            // Null apiName or params become empty strings, so the API always receives non-null
            // values; the last argument is fixed at 1.
            getData().getGoodsChatPoster(apiName ?: "", params ?: "", 1)
        }
    }

    /**
     * 获取海报素材
     */
    fun getPosterMaterial(callback: ResultCallback<InviteObj>) {
        execute(true, callback) {
            getData().getPosterMaterial()
        }
    }

    /**
     * 获取商品分享海报
     */
    fun getMaxGoodsPoster(
        liveData: ResultLiveData<ShareVo>,
        loss: Boolean,
        apiName: String?,
        params: String?
    ) {
        execute(false, liveData, loss) {
            getData().getMaxGoodsPoster(apiName ?: "", params ?: "")
        }
    }


    /**
     * 获取店铺分享二维码
     */
    fun getShopShareQrCode(callback: ResultCallback<QrCodeObj>) {
        execute(true, callback) {
            getData().getShopShareQrCode()
        }
    }

    /**
     * 获取短链接
     */
    fun getShortLink(params: ShortChainObj, liveData: ResultLiveData<String>) {
        // The ShortChainObj is passed to the API as given, and the String result reaches liveData.
        execute(false, liveData) {
            getData().getShortLink(params)
        }
    }

    /**
     * 分享到微信
     */
    fun shareBitmapToWeChat(
        bitmap: Bitmap,
        userName: String,
        shareUrl: String,
        shopId: Int,
        goodsId: Int,
        goodsSn: String
    ) {
        // The availability check and the share below both go through the same
        // WeChatShareHelper.INSTANCE singleton.
        if (!WeChatShareHelper.INSTANCE.isWeChatAvailable()) {
            ToastUtils.show("\u672a\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528\uff0c\u8bf7\u5148\u5b89\u88c5")
        }
        // The argument order is bitmap, 0, shareUrl, userName, shopId, goodsId, goodsSn.
        WeChatShareHelper.INSTANCE.shareMiniProgram(
            bitmap,
            0,
            shareUrl,
            userName,
            shopId,
            goodsId,
            goodsSn
        )
    }


    /**
     * 获取用户数和推广平台数
     */
    fun getUserCountAndPlatformCount(liveData: ResultLiveData<PromotePlatformCount>) {
        execute(false, liveData) {
            getData().getUserCountAndPlatformCount()
        }
    }

    /**
     * 分享网页到微信
     */
    fun shareBitmapToMoments(
        bitmap: Bitmap,
        userName: String,
        shareUrl: String,
        shopId: Int,
        goodsId: Int,
        goodsSn: String
    ) {
        if (!WeChatShareHelper.INSTANCE.isWeChatAvailable()) {
            ToastUtils.show("\u672a\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528\uff0c\u8bf7\u5148\u5b89\u88c5")
        }
        // shareWebpage takes goodsSn before userName, unlike shareMiniProgram, so keep this order
        // when editing either call.
        WeChatShareHelper.INSTANCE.shareWebpage(
            bitmap,
            0,
            shareUrl,
            goodsSn,
            userName,
            shopId,
            goodsId
        )
    }


}
