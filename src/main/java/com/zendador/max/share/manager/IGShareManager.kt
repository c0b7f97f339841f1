/*
 * Drives one share session for goods, voucher, grass or download items. init stores a ShareParams
 * and context, and shareToPlatform picks a flow per ShareChannel, then records a tracking event
 * and notifies listeners. Each flow gets a bitmap from IGSharePosterCache or from the server
 * poster requests on posterGenerator, downloads it with GlideImageLoader and converts it with
 * toRgb565. The result lands in shareBitmap for moments and gallery, or in posterBitmap for chat,
 * before being handed to WeChatShareHelper or posterGenerator. init must run before anything else
 * because context is lateinit, and cleanup drops the bitmaps and the dialog.
 */
package com.zendador.max.share.manager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zendador.log.L
import com.zendador.max.share.bean.GoodsTagReq
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.PromotePlatformCount
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.bean.ShareVo
import com.zendador.max.share.bean.ShortChainObj
import com.zendador.max.share.bean.VideoWindowReq
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import androidx.appcompat.app.AlertDialog
import unnamed.ContextUtils
import unnamed.AppContextHolder
import unnamed.AppEnvironment
import unnamed.BitmapUtils
import unnamed.EventType
import unnamed.GlideImageLoader
import unnamed.ClipboardHelper
import unnamed.CodedException
import unnamed.JsonTool
import unnamed.LoadCallback
import unnamed.LoadingDialog
import unnamed.Navigator2
import unnamed.ParseUtils
import unnamed.PermissionCallback
import unnamed.PermissionUtils2
import unnamed.RemoteCallHelper
import unnamed.ResultLiveData
import unnamed.ShareBuilder
import unnamed.ShareHandler
import unnamed.ShareType
import unnamed.ShareListener
import unnamed.ShareRepository
import unnamed.ShareStrings
import unnamed.StringUtils2
import unnamed.ToastUtils
import unnamed.TrackingClient
import unnamed.TrackingExtras
import unnamed.WeChatShareHelper

class IGShareManager {

    private val tag = "IGShareManager"
    /**
     * Bitmap for moments and gallery save. It is set by shareWithCover or from a cache hit in
     * loadShareBitmap, and read by shareToWechatMoments and saveImageToGallery.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Bitmap for the chat share. It is set from the cache in prepareShare or by shareImage after a
     * download; once set, prepareShare's ONLY_DOWNLOAD branch reuses it instead of downloading
     * again.
     */
    private var posterBitmap: Bitmap? = null
    /**
     * Title, text, size and link sent with posterBitmap by shareWithPoster and shareWebPagePoster;
     * when it is null those methods fall back to 300x240 or 100x100.
     */
    private var posterInfo: IGSharePosterCache.PosterInfo? = null
    private var loadingDialog: LoadingDialog? = null
    private var shareParams: ShareParams? = null
    /**
     * Receives the shareWithBiz responses, one single-entry map per key, goodsTakeUp or goodsWxOn.
     */
    private var mapCallback: ((Map<String, Any>) -> Unit)? = null
    /**
     * Used for every poster and short-link request, the toRgb565 conversions and the shareBitmapTo
     * calls.
     */
    private var posterGenerator = ShareRepository(null)//生成海报
    private lateinit var context: Context
    private var shareListener: ShareListener? = null
    /**
     * Gates only the cache read in prepareShare. It is false by default, so the chat path goes to
     * the network unless setPosterCacheEnabled(true) is called.
     */
    private var posterCacheEnabled: Boolean = false //是否开启缓存
    /**
     * Gates both the cache read in loadShareBitmap and the cache write in shareWithCover; true by
     * default.
     */
    private var cacheLookupEnabled:Boolean=true
    private var customMaterialHandler: ShareHandler? = null
    /**
     * Comma-separated QR code value; saveQrCode decodes its second piece as Base64. It is filled
     * from a poster response or from the cached caption.
     */
    private var qrCodeData: String? = null
    /**
     * Cover used by the ONLY_DOWNLOAD paths whenever coverUri is null or empty.
     */
    private val defaultImageUrl =
        "https://img.cdn.example/upload_files/2020/06/23/FszKZjVpXDPbZMhdifNtMVDWvoLr.png"

    /**
     * Must be called first: it sets the lateinit context that every other method reads and creates
     * the loading dialog.
     */
    fun init(context: Context, params: ShareParams?) {
        this.shareParams = params
        this.context = context
        loadingDialog = LoadingDialog(context)
        (ContextUtils.getActivity(context) as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if(event==Lifecycle.Event.ON_DESTROY){
                loadingDialog=null
            }
        })
    }

    /**
     * 保存二维码
     */
    fun saveQrCode() {
        // Decoding and the disk write run on the IO dispatcher of the scope resolved from context,
        // off the main thread.
        val lifecycleOwner = RemoteCallHelper.resolveLifecycleScope(context)
        lifecycleOwner.launch(Dispatchers.IO) {
            try {
                // For a value of the form header,payload the payload part is decoded; any
                // exception in decoding or saving is caught and ignored, and hideLoading is then
                // skipped.
                val base64Str = qrCodeData?.split(",")?.get(1)
                val imageBytes = Base64.decode(base64Str, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                val outputFile = BitmapUtils.saveToGallery(bitmap, Bitmap.CompressFormat.JPEG, 100, true)
                // Dialog calls must run on the main thread.
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * 生成海报，并获取缓存
     *@param showLoad loading 是否显示，默认true
     */
    fun prepareShare(showLoad: Boolean? = true) {
        if (showLoad == true) showLoading()
        if (shareParams == null) return
        // Only the four poster kinds and ONLY_DOWNLOAD act here; every other kind falls into the
        // empty else.
        when (shareParams!!.shareType) {
            ShareKind.GOODS, ShareKind.Voucher, ShareKind.Voucher_Goods, ShareKind.Grass -> {
                if (posterCacheEnabled) {
                    val imageManager = IGSharePosterCache.getInstance()
                    // The cache key is getMiniProgramParamsJson, whose title is forced to "mini",
                    // so chat posters are stored apart from the moments posters keyed by
                    // getShareParamsJson.
                    val bitmap = imageManager.getBitmap(getMiniProgramParamsJson())
                    // A recycled cached bitmap is ignored, and the code then falls back to the
                    // network below.
                    if (bitmap != null && !bitmap.isRecycled) {
                        posterBitmap = posterGenerator.toRgb565(bitmap)
                    }
                    posterInfo = imageManager.getPosterInfo(getMiniProgramParamsJson())
                    // A cached poster without text gets the share title.
                    if (posterInfo?.text.isNullOrEmpty()) posterInfo?.text = shareParams!!.title
                }
                // With no usable poster, shareToChat asks the server and downloads the image. When
                // showLoad is true it also shares; when false it only fills posterBitmap as a
                // prefetch.
                if (posterBitmap == null) {//走海报生成合成的接口
                    shareToChat(isDefault = showLoad, h5proxyParams = shareParams!!.h5proxyParams)
                    return
                }
                // With showLoad false, a cached poster is only kept in posterBitmap for a later
                // call.
                if (showLoad == true) posterBitmap?.let { shareWithPoster(it) }
            }

            ShareKind.ONLY_DOWNLOAD -> {
                // != false treats a null showLoad like true, while the poster branch above needs
                // exactly true.
                if (showLoad != false) {
                    if (shareParams!!.resourceTye == ShareType.MINI_PROGRAM.shareType) {
                        // 300x240 matches the size shareWithPoster falls back to.
                        posterInfo = IGSharePosterCache.PosterInfo(
                            shareParams!!.miniWxPath,
                            shareParams!!.title,
                            300,
                            240,
                            shareParams!!.desc,
                            shareParams!!.miniAppId
                        )
                        // The first call downloads the cover through shareImage, which stores
                        // posterBitmap and shares by resourceTye; later calls reuse posterBitmap
                        // directly.
                        if (posterBitmap == null) {
                            shareImage(ShareVo().apply {
                                imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                                    defaultImageUrl
                                } else {
                                    shareParams!!.coverUri
                                }
                            })
                            return
                        } else shareWithPoster(posterBitmap!!)
                    } else if (shareParams!!.resourceTye == ShareType.WEB_PAGE.shareType) {
                        posterInfo = IGSharePosterCache.PosterInfo(
                            shareParams!!.miniWxPath,
                            shareParams!!.title,
                            100,
                            100,
                            shareParams!!.desc,
                            null
                        )
                        if (posterBitmap == null) {
                            shareImage(ShareVo(100, 100).apply {
                                imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                                    defaultImageUrl
                                } else {
                                    shareParams!!.coverUri
                                }
                            })
                            return
                        } else shareWebPagePoster(posterBitmap!!)
                    } else if (shareParams!!.resourceTye == ShareType.IMAGE.shareType) {
                        posterInfo = IGSharePosterCache.PosterInfo(
                            shareParams!!.miniWxPath,
                            shareParams!!.title,
                            100,
                            100,
                            shareParams!!.desc,
                            null
                        )
                        if (posterBitmap == null) {
                            shareImage(ShareVo(100, 100).apply {
                                imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                                    defaultImageUrl
                                } else {
                                    shareParams!!.coverUri
                                }
                            })
                            return
                        } else saveBitmapToGallery(posterBitmap!!)
                    }
                }
            }

            else -> {}
        }

    }


    /**
     * 根据不同的平台渠道进行相应的分享操作
     * 处理不同分享类型（如微信、朋友圈、保存、积极推广等）的业务逻辑与跳转
     */
    @SuppressLint("MissingPermission")
    fun shareToPlatform(channel: ShareChannel) {
        // WECHAT runs prepareShare with the dialog. MOMENT and SAVE first obtain shareBitmap from
        // the cache or network without showing the dialog and act in the callback. QRCODE saves
        // the stored qrCodeData.
        when (channel) {
            ShareChannel.WECHAT -> prepareShare()
            ShareChannel.MOMENT -> loadShareBitmap({ shareToWechatMoments() }, false)
            ShareChannel.SAVE -> loadShareBitmap({ saveImageWithPermission(0) }, false)
            ShareChannel.PROMOTE -> sharePromote()
            ShareChannel.QRCODE -> saveImageWithPermission(1)
            ShareChannel.LINK -> shareAsLink()
            ShareChannel.CUSTOM_MATERIAL -> shareCustomMaterial()
            else -> {}
        }
        // Tracking and listeners fire as soon as the action is started, not when it finishes, and
        // also for channels the when ignores.
        handlePlatformFile(channel)
    }

    private fun handlePlatformFile(channel: ShareChannel) {
        // An existing trackParams map is written in place, so share_type stays on shareParams for
        // later calls; otherwise a new map is used once.
        val tp = shareParams?.trackParams ?: HashMap()
        tp["share_type"] = channel.key
        TrackingExtras.INSTANCE.renamePageNameInStrings(tp)
        TrackingClient.INSTANCE.trackEvent("Share", EventType.CLICK.type, "ShareCardPage", "", "", tp, "share")
        shareListener?.onShare(channel)
        ShareBuilder.getInstance()?.onShare(channel,shareParams)
    }


    /**
     * 请求服务端业务数据，完成后再执行分享
     */
    fun shareWithBiz(channel: ShareChannel) {
        // The lambdas are, in order: the request block returning the response map, a block that
        // shows the dialog and one that hides it. success forwards each response and only then
        // calls shareToPlatform, so the share waits for the requests.
        RemoteCallHelper.launchRequest(
            context, {
                val rsp: MutableMap<String, NodeRsp<*>> = LinkedHashMap()
                // The goods tag request is sent only when isTakeUp is exactly false, with the
                // alias if present and a single fixed tag.
                if (shareParams != null && shareParams!!.isTakeUp == false) {
                    val body = GoodsTagReq(
                        listOfNotNull(shareParams?.h5proxyParams?.h5proxyObj?.alias),
                        listOf("默认")
                    )
                    val it2 = RemoteCallHelper.getApiService().getGoodsTag(body)
                    rsp["goodsTakeUp"] = it2
                }
                //是否发表至视频号和移除视频号
                val isVideoWindow = (channel == ShareChannel.UP_VIDEO_WINDOW ||
                        channel == ShareChannel.REMOVE_VIDEO_WINDOW)
                val isWxOn = shareParams?.isWxOn
                // A null isWxOn skips the call. Otherwise true sends status 2 and false sends 1,
                // e.g. isWxOn false gives VideoWindowReq(1, [alias]).
                if (isVideoWindow && isWxOn != null) {
                    // If WeChat is unavailable, the map built so far is returned, so success still
                    // runs and shareToPlatform is still called.
                    if (!WeChatShareHelper.INSTANCE.isWeChatAvailable()) return@launchRequest rsp
                    val goodsId = shareParams?.h5proxyParams?.h5proxyObj?.alias ?: ""
                    val status = if (isWxOn) 2 else 1
                    val body = VideoWindowReq(status, arrayListOf(goodsId))
                    val it2 = RemoteCallHelper.getApiService().updateVideoWindow(body)
                    rsp["goodsWxOn"] = it2
                }
                rsp
            }, {
                showLoading()
            }, {
                hideLoading()
            }, success = {
            for ((key, value) in it) {
                // Null responses are skipped; each non-null one goes to mapCallback as its own
                // single-entry map.
                when (key) {
                    "goodsTakeUp" -> value?.let { mapCallback?.invoke(mapOf("goodsTakeUp" to it)) }

                    "goodsWxOn" -> value?.let { mapCallback?.invoke(mapOf("goodsWxOn" to it)) }
                }
            }
            shareToPlatform(channel)
        })
    }

    /**
     * Checks the remaining promote quota before opening a preview page.
     */
    fun sharePromote() {
        showLoading()
        posterGenerator.getUserCountAndPlatformCount(object : ResultLiveData<PromotePlatformCount>() {
            override fun onError(code: CodedException?) {
                super.onError(code)
                hideLoading()
            }

            override fun onSuccess(t: PromotePlatformCount?) {
                hideLoading()
                // The remaining count is total minus already used, with unparsable values read as
                // 0; e.g. total "5" and used "5" gives 0, so the no-time toast shows.
                if (t!!.isHaveRemainingCountInPlatform == true) {
                    //剩余可生成次数
                    if ((ParseUtils.parseInt(t.totalDayGenerateTime, 0) -
                                ParseUtils.parseInt(t.alreadyDayGenerateTime, 0)) > 0
                    ) {
                        // Grass items open the alias-list preview and other kinds open the
                        // supplier preview; a Grass item with a null aliasItemSize does nothing.
                        if (shareParams?.shareType == ShareKind.Grass) {
                            if (shareParams?.aliasItemSize != null) {
                                // Above 20 items, a confirm dialog comes first; on confirm,
                                // openPromotePreview trims the list to 20.
                                if (shareParams!!.aliasItemSize!! > 20) {
                                    AlertDialog.Builder(context)
                                        .setMessage(StringUtils2.getString(ShareStrings.share_promote_limit))
                                        .setNegativeButton("取消") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .setPositiveButton("确定") { dialog, _ ->
                                            dialog.dismiss()
                                            openPromotePreview()
                                        }
                                        .show()
                                } else {
                                    //跳转至积极推广预览页
                                    val grassObj = shareParams?.h5proxyParams?.h5proxyGrassObj
                                    // Up to 20 items: the stored aliasListStr is placed in the
                                    // route as it is.
                                    Navigator2.navigate(
                                        context,
                                        "/share/promotePreview?aliasListStr=" + grassObj?.aliasListStr +
                                                "&grassListId=" + grassObj?.grassListId +
                                                "&title=" + grassObj?.grassTitle
                                    )
                                }
                            }
                        } else openPromotePreviewBySupplier()
                    } else
                        ToastUtils.showToast(ShareStrings.share_promote_no_time)
                } else {
                    ToastUtils.showToast(ShareStrings.share_promote_no_platform)
                }
            }

        })
    }

    // 只取前 20 个商品进入预览页
    private fun openPromotePreview() {
        // Parses aliasListStr as a JSON string array, keeps indices 0 to 19 and serializes them
        // back for the route.
        val jsonStr = shareParams?.h5proxyParams?.h5proxyGrassObj?.aliasListStr
        var lists =
            JsonTool.fromJson<Array<String>>(jsonStr, Array<String>::class.java)?.toList()
        lists = lists?.subList(0, 20)
        val grassListId: String? = shareParams?.h5proxyParams?.h5proxyGrassObj?.grassListId
        val grassTitle: String? = shareParams?.h5proxyParams?.h5proxyGrassObj?.grassTitle
        Navigator2.navigate(
            context,
            "/share/promotePreview?aliasListStr=" + toJson(lists) +
                    "&grassListId=" + grassListId +
                    "&title=" + grassTitle
        )

    }

    /**
     * Nullable fields are inserted by string templates, so a missing value appears in the route as
     * the text null.
     */
    private fun openPromotePreviewBySupplier() {
        val h5proxyObj = shareParams?.h5proxyParams?.h5proxyObj
        Navigator2.navigate(
            context,
            "/share/promotePreview?supplierId=${h5proxyObj?.supplierId}" +
                "&alias=${h5proxyObj?.alias}" +
                "&sourceKdtId=${h5proxyObj?.sourceKdtId}" +
                "&itemId=${h5proxyObj?.itemId}"
        )
    }

    /**
     * 复制链接
     */
    fun shareAsLink() {
        // ONLY_DOWNLOAD copies miniWxPath to the clipboard without a request; a null path copies
        // nothing and shows no toast.
        if (shareParams?.shareType == ShareKind.ONLY_DOWNLOAD) {
            shareParams?.miniWxPath?.let {
                ClipboardHelper.setText(it)
                ToastUtils.showToast(ShareStrings.copy_success)
            }
            return
        }
        showLoading()
        // Grass requests type 2 with the list id; other kinds request type 1 with the item
        // identifiers. from gets a Link suffix, e.g. "detail" becomes "detailLink" and a null from
        // becomes "nullLink".
        val chatObj: ShortChainObj = if (shareParams?.shareType == ShareKind.Grass) {
            ShortChainObj(
                type = 2,
                from = "${shareParams?.h5proxyParams?.h5proxyGrassObj?.from}Link",
                grassListId = shareParams?.h5proxyParams?.h5proxyGrassObj?.grassListId ?: ""
            )
        } else ShortChainObj(
            type = 1,
            from = "${shareParams?.h5proxyParams?.h5proxyObj?.from}Link",
            alias = shareParams?.h5proxyParams?.h5proxyObj?.alias,
            supplierId = shareParams?.h5proxyParams?.h5proxyObj?.supplierId,
            sourceKdtId = shareParams?.h5proxyParams?.h5proxyObj?.sourceKdtId,
            itemId = shareParams?.h5proxyParams?.h5proxyObj?.itemId?.toString()
        )
        posterGenerator.getShortLink(chatObj, object : ResultLiveData<String>() {
            override fun onSuccess(data: String?) {
                hideLoading()
                // An empty short link counts as a failure.
                if (data.isNullOrEmpty()) {
                    ToastUtils.showToast(ShareStrings.share_fail)
                } else {
                    ClipboardHelper.setText(data)
                    ToastUtils.showToast(ShareStrings.share_success)
                }
            }

            override fun onError(code: CodedException?) {
                super.onError(code)
                hideLoading()
            }

        })
    }

    /**
     * Delegates entirely to the handler from setCustomMaterialHandler; without one this channel
     * does nothing.
     */
    fun shareCustomMaterial() {
        customMaterialHandler?.handle(shareParams)
    }

    /**
     * 调用接口生成基础海报图片
     */
    fun loadPoster(
        callback: (Bitmap?) -> Unit, loadCache: Boolean, h5proxyParams: H5proxyParams?,
    ) {
        // The active from object is suffixed with Poster, serialized into h5proxyParams.params and
        // then restored. So "goods" goes out as "goodsPoster" while from returns to "goods", and
        // params keeps the serialized copy. GOODS and Voucher_Goods use h5proxyObj.
        when (shareParams?.shareType) {
            ShareKind.Grass -> {
                val old = h5proxyParams?.h5proxyGrassObj?.from
                h5proxyParams?.h5proxyGrassObj?.from = old?.let { "${it}Poster" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyGrassObj)
                h5proxyParams?.h5proxyGrassObj?.from = old
            }

            ShareKind.Voucher -> {
                val old = h5proxyParams?.h5proxyVoucherObj?.from
                h5proxyParams?.h5proxyVoucherObj?.from = old?.let { "${it}Poster" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyVoucherObj)
                h5proxyParams?.h5proxyVoucherObj?.from = old
            }

            else -> {
                val old = h5proxyParams?.h5proxyObj?.from
                h5proxyParams?.h5proxyObj?.from = old?.let { "${it}Poster" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyObj)
                h5proxyParams?.h5proxyObj?.from = old
            }
        }
        posterGenerator.getMaxGoodsPoster(
            object : ResultLiveData<ShareVo>() {
                override fun onSuccess(data: ShareVo?) {
                    if (data == null) {
                        callback(null)
                        return
                    }
                    // The QR code from the response is kept for saveQrCode before the cover is
                    // downloaded.
                    qrCodeData = data.qrcode
                    // loadCache is passed both to the request and as shareWithCover's load flag,
                    // which decides whether a failed download hides the dialog.
                    shareWithCover(data, callback, load = loadCache)
                }

                override fun onError(code: CodedException?) {
                    super.onError(code)
                    // The dialog is hidden only when the caller asked for it to be shown.
                    if (loadCache) hideLoading()
                }
            }, loadCache, h5proxyParams?.posterApiName, h5proxyParams?.params
        )
    }

    /**
     * Every WeChatShareHelper call here passes scene 1, the moments target in this class.
     */
    private fun shareToWechatMoments() {
        hideLoading()
        val bitmap = shareBitmap ?: return
        // The toast only informs; execution continues to the share calls below.
        if (WeChatShareHelper.INSTANCE.isWeChatAvailable().not())
            ToastUtils.showToast("未安装微信应用，请先安装")
        if (shareParams == null) return
        when (shareParams!!.resourceTye) {
            ShareType.MINI_PROGRAM.shareType -> {
                WeChatShareHelper.INSTANCE.shareBitmap(bitmap, 1)
            }
            ShareType.WEB_PAGE.shareType -> {
                WeChatShareHelper.INSTANCE.shareWebpage(
                    bitmap,
                    1,
                    shareParams!!.title ?: "",
                    shareParams!!.desc,
                    shareParams!!.miniWxPath ?: "",
                    100, 100
                )
            }
            else -> {
                // Allocations over 6 * 1024 * 1024 = 6291456 bytes go through a JPEG file instead
                // of the bitmap. The file is in the external cache dir, or the internal one when
                // that is null. E.g. a 1080x3000 RGB565 bitmap takes at least 1080*3000*2 =
                // 6480000 bytes and takes the file route.
                if (bitmap.allocationByteCount > 6 * 1024 * 1024) {
                    val file = File(context.externalCacheDir ?: context.cacheDir, "share_${System.currentTimeMillis()}.jpg")
                    BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100, true)
                    WeChatShareHelper.INSTANCE.shareImageFile(file.absolutePath, 1)
                } else {
                    WeChatShareHelper.INSTANCE.shareBitmap(bitmap, 1)
                }
            }
        }
    }

    /**
     * The cache key is getShareParamsJson, with the title cleared. A hit always hides the dialog
     * and returns without a network call.
     */
    fun loadShareBitmap(callback: (Bitmap?) -> Unit, showLoad: Boolean = true) {
        if (showLoad) showLoading()
        if (shareParams == null) return
        if (cacheLookupEnabled) {
            val imageManager = IGSharePosterCache.getInstance()
            val bitmap = imageManager.getBitmap(getShareParamsJson())
            if (bitmap != null) {
                hideLoading()
                // A recycled hit yields callback(null) and is not fetched again.
                if (bitmap.isRecycled)
                    callback(null)
                else {
                    shareBitmap = posterGenerator.toRgb565(bitmap)
                    // The cached caption becomes qrCodeData, so QRCODE still works after a cache
                    // hit.
                    qrCodeData = imageManager.getCaption(getShareParamsJson())
                    callback(shareBitmap)
                }
                return
            }
        }

        // On a miss, goods-like kinds request the server poster and ONLY_DOWNLOAD loads the cover
        // directly; MINI_PROGRAM uses the default ShareVo size and the other two use 100x100.
        when (shareParams?.shareType) {
            ShareKind.GOODS, ShareKind.Voucher, ShareKind.Voucher_Goods, ShareKind.Grass -> {
                loadPoster(callback, showLoad, shareParams?.h5proxyParams)
            }

            ShareKind.ONLY_DOWNLOAD -> {
                if (shareParams?.resourceTye == ShareType.MINI_PROGRAM.shareType) {
                    shareWithCover(ShareVo().apply {
                        imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                            defaultImageUrl
                        } else {
                            shareParams!!.coverUri
                        }
                    }, callback, load = showLoad)
                } else if (shareParams?.resourceTye == ShareType.WEB_PAGE.shareType) {
                    shareWithCover(ShareVo(100, 100).apply {
                        imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                            defaultImageUrl
                        } else {
                            shareParams!!.coverUri
                        }
                    }, callback, load = showLoad)
                } else if (shareParams?.resourceTye == ShareType.IMAGE.shareType) {
                    shareWithCover(ShareVo(100, 100).apply {
                        imgUrl = if (shareParams!!.coverUri.isNullOrEmpty()) {
                            defaultImageUrl
                        } else {
                            shareParams!!.coverUri
                        }
                    }, callback, load = showLoad)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is already granted, the save runs at once;
     * otherwise the dialog is hidden before the prompt and the save runs from onGranted.
     */
    fun saveImageWithPermission(type: Int) {
        val perms = arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE")
        if (PermissionUtils2.arePermissionsGranted(AppContextHolder.getContext(), perms)) {
            dispatchSave(type)
            return
        }
        hideLoading()
        PermissionUtils2.createPermissionRequester(context)
            .addPermissionList(perms)
            .setRationale(true)
            .setSettingEnabled(true)
            .setCallback(object : PermissionCallback {
                override fun onGranted(permissions: List<String>) {
                    dispatchSave(type)
                }

                override fun onDenied(permissions: List<String>) {
                    // An empty denied list shows no toast.
                    if (permissions.isNotEmpty())
                        ToastUtils.showToast(ShareStrings.permission_denied)
                }
            })
            .request()
    }

    /**
     * 0 saves shareBitmap and 1 saves the QR code; any other value does nothing.
     */
    fun dispatchSave(type: Int) {
        when (type) {
            0 -> saveImageToGallery()
            1 -> saveQrCode()
        }
    }

    fun saveImageToGallery() {
        // Needs shareBitmap from an earlier loadShareBitmap; the bitmap is written as PNG at
        // quality 100.
        if (shareBitmap == null) return
        showLoading()
        val lifecycleOwner = RemoteCallHelper.resolveLifecycleScope(context)
        lifecycleOwner.launch(Dispatchers.IO) {
            val outputFile = BitmapUtils.saveToGallery(shareBitmap!!, Bitmap.CompressFormat.PNG, 100, true)
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        if (shareParams == null) return
        hideLoading()
        WeChatShareHelper.INSTANCE.shareBitmap(bitmap, 0)
    }

    /**
     * 加载封面图，转换后缓存并回调分享图
     */
    fun shareWithCover(vo: ShareVo, callback: (Bitmap?) -> Unit, saveCache: Boolean = false, load: Boolean = true) {
        // Int.MIN_VALUE for both sizes is passed to the loader unchanged.
        if (shareParams == null) return
        GlideImageLoader.INSTANCE.loadAsBitmapAsync(vo.imgUrl,
            object : LoadCallback<Bitmap> {
                override fun onSuccess(resource: Bitmap) {
                    try {
                        val rgb565 = posterGenerator.toRgb565(resource)
                        if (rgb565.isRecycled) callback(null)
                        else {
                            if (cacheLookupEnabled)
                                // Stored under getShareParamsJson together with vo.qrcode, which
                                // loadShareBitmap later reads back as qrCodeData.
                                IGSharePosterCache.getInstance().putCaption(
                                    getShareParamsJson(),
                                    posterGenerator.toRgb565(rgb565), vo.qrcode
                                )
                            shareBitmap = rgb565
                            callback(rgb565)
                        }
                    } catch (e: Exception) {
                        // Errors are only logged, and the callback is not invoked in that case.
                        L.e(tag, e.message)
                    }
                }

                // On failure the callback is never called; only the dialog is hidden, and only
                // when load is true.
                override fun onFailure() {
                    if (load) hideLoading()
                }

            }, Int.MIN_VALUE, Int.MIN_VALUE, null)

    }

    /**
     * Chat cache key: a copy of shareParams with title fixed to "mini" and both tips cleared, so a
     * change in the tips does not change the key and shareParams itself stays unchanged.
     */
    fun getMiniProgramParamsJson() =
        toJson(shareParams?.copy()?.apply {
            title = "mini"
            titleTip = null
            subTitleTip = null
        })


    /**
     * Moments and save cache key: the same as above but with a null title, so posters that differ
     * only in title share one entry, and the key never equals the chat key.
     */
    fun getShareParamsJson() =
        toJson(shareParams?.copy()?.apply {
            title = null
            titleTip = null
            subTitleTip = null
        })

    /**
     * 已生成海报图的分享
     */
    fun shareWithPoster(bitmap: Bitmap) {
        if (shareParams == null) return
        hideLoading()
        // With no posterInfo, the title, text and link are empty and the size is 300x240.
        posterGenerator.shareBitmapToWeChat(
            bitmap,
            posterInfo?.title ?: "",
            posterInfo?.text ?: "",
            posterInfo?.width ?: 300,
            posterInfo?.height ?: 240,
            posterInfo?.imageUrl ?: ""
        )
    }

    /**
     * 已生成网页海报图的分享
     */
    fun shareWebPagePoster(bitmap: Bitmap) {
        if (shareParams == null) return
        hideLoading()
        // With no posterInfo, the size falls back to 100x100.
        posterGenerator.shareBitmapToMoments(
            bitmap,
            posterInfo?.title ?: "",
            posterInfo?.text ?: "",
            posterInfo?.width ?: 100,
            posterInfo?.height ?: 100,
            posterInfo?.imageUrl ?: ""
        )
    }

    private fun showLoading() {
        // Safe-call based: before init or after destroy or cleanup, both dialog helpers do
        // nothing.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    fun hideLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    fun setShareListener(shareListener: ShareListener) {
        this.shareListener = shareListener
    }

    fun setPosterCacheEnabled(enabled: Boolean) {//是否开启缓存
        // Affects only prepareShare's read; cache writes follow cacheLookupEnabled.
        this.posterCacheEnabled = enabled
    }

    fun setCacheLookupEnabled(enabled: Boolean) {//是否走缓存
        this.cacheLookupEnabled = enabled
    }

    fun shareImageUrl(url: String) {
        // Uses the default ShareVo size and isDefault true, so the image is shared right after
        // download.
        shareImage(ShareVo().apply { imgUrl = url })
    }

    fun setMapCallback(callback: ((Map<String, Any>) -> Unit)?) {
        this.mapCallback = callback
    }

    fun setCustomMaterialHandler(handler: ShareHandler?) {
        this.customMaterialHandler = handler
    }


    /**
     * 加载分享图片，成功后按资源类型分享
     */
    fun shareImage(vo: ShareVo, isDefault: Boolean? = true) {
        // shareParams is captured now, and its resourceTye picks the target in the callback:
        // WEB_PAGE goes to shareWebPagePoster, IMAGE to saveBitmapToGallery, anything else to
        // shareWithPoster.
        val params = shareParams ?: return
        GlideImageLoader.INSTANCE.loadAsBitmapAsync(vo.imgUrl,
            object : LoadCallback<Bitmap> {
                override fun onSuccess(resource: Bitmap) {
                    val bitmap = posterGenerator.toRgb565(resource)
                    posterBitmap = bitmap
                    // With isDefault not true, the bitmap is only stored in posterBitmap for a
                    // later prepareShare.
                    if (isDefault != true) return
                    when (params.resourceTye) {
                        ShareType.WEB_PAGE.shareType -> shareWebPagePoster(bitmap)
                        ShareType.IMAGE.shareType -> saveBitmapToGallery(bitmap)
                        else -> shareWithPoster(bitmap)
                    }
                }

                override fun onFailure() {
                    if (isDefault == true) hideLoading()
                }

            }, Int.MIN_VALUE, Int.MIN_VALUE, null)

    }

    fun shareToChat(
        url: String? = "",
        isDefault: Boolean? = true,
        h5proxyParams: H5proxyParams? = null,
    ) {
        // A non-blank url skips the server poster and ignores isDefault and h5proxyParams.
        if (!url.isNullOrBlank()) {
            shareImageUrl(url)
            return
        }
        // Same suffix-and-restore as loadPoster, with Share in place of Poster, e.g. "goods" is
        // sent as "goodsShare".
        when (shareParams?.shareType) {
            ShareKind.Voucher -> {
                val old = h5proxyParams?.h5proxyVoucherObj?.from
                h5proxyParams?.h5proxyVoucherObj?.from = old?.let { "${it}Share" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyVoucherObj)
                h5proxyParams?.h5proxyVoucherObj?.from = old
            }

            ShareKind.Grass -> {
                val old = h5proxyParams?.h5proxyGrassObj?.from
                h5proxyParams?.h5proxyGrassObj?.from = old?.let { "${it}Share" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyGrassObj)
                h5proxyParams?.h5proxyGrassObj?.from = old
            }

            else -> {
                val old = h5proxyParams?.h5proxyObj?.from
                h5proxyParams?.h5proxyObj?.from = old?.let { "${it}Share" }
                h5proxyParams?.params = toJson(h5proxyParams?.h5proxyObj)
                h5proxyParams?.h5proxyObj?.from = old
            }
        }
        posterGenerator.getGoodsChatPoster(object : ResultLiveData<ShareVo>() {
            override fun onSuccess(data: ShareVo?) {
                val vo = data!!
                val weAppUrl = vo.weAppUrl
                val des: String? = if (shareParams?.title.isNullOrEmpty())
                    vo.shareTitle else shareParams?.title
                // Zero sizes fall back per side, e.g. width 0 and height 500 give 300x500.
                val width = if (vo.width == 0) 300 else vo.width
                val height = if (vo.height == 0) 240 else vo.height
                // posterInfo is filled before the download, so the share inside shareImage uses
                // this link, title and size.
                posterInfo = IGSharePosterCache.PosterInfo(
                    weAppUrl,
                    des,
                    width,
                    height,
                    shareParams?.miniAppId,
                    null
                )
                shareImage(vo, isDefault)
            }

            override fun onError(code: CodedException?) {
                super.onError(code)
                if (isDefault == true)
                    hideLoading()
            }
        }, isDefault ?: true, h5proxyParams?.chatApiName, h5proxyParams?.params)
    }


    /**
     * A serialization failure returns an empty string instead of throwing.
     */
    fun toJson(data: Any?): String {
        return try {
            JsonTool.run { data.toJson() }
        } catch (e: Exception) {
            ""
        }
    }

    fun getMapCallback(): ((Map<String, Any>) -> Unit)? {
        return mapCallback
    }

    /**
     * After this, showLoading does nothing until init runs again and creates a new dialog.
     */
    fun cleanup() {
        shareBitmap = null
        posterBitmap = null
        hideLoading()
        loadingDialog = null
    }


}
