/*
 * Hosts a poster-editing web page and answers its JS bridge calls with native work: text-edit
 * dialogs, cropping and uploading a shop QR image, picking goods, and rendering the page into
 * bitmaps that are uploaded or saved to the gallery. Calls that finish later store their
 * RemoteCall.Result in a field, and a ViewModel LiveData update, onActivityResult or a
 * FinishPickGoodsEvent answers it and clears it. Rendering takes the page image on the main
 * thread, draws, encodes and uploads on the IO dispatcher, then returns to main to hide the
 * loading dialog and answer. Failures after the loading dialog is shown go through onPosterFailed,
 * which hides it.
 */
package com.zendador.max.goods.poster.ui.fragment

import unnamed.AppEventBus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.reflect.TypeToken
import com.zendador.log.Luke
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.webview.H5Options
import com.zendador.max.common.webview.view.WebviewFragment
import com.zendador.max.goods.poster.data.PosterGoodsInfo
import com.zendador.max.goods.poster.data.event.SavePosterSucceedEvent
import com.zendador.max.goods.poster.viewmodel.PosterToolViewModel
import com.zendador.max.goods.poster.widget.PosterPriceTextEditDialog
import com.zendador.max.goods.poster.widget.PosterTextEditDialog
import com.zendador.max.pickgoods.data.PickGoodsConfig
import com.zendador.max.pickgoods.data.event.FinishPickGoodsEvent
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.webview.impl.AgWebview
import com.yanzhenjie.durban.Controller
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackCallHandler
import unnamed.CloseHandler
import unnamed.CommonStrings
import unnamed.DensityUtils
import unnamed.FileOps
import unnamed.FlutterEventBus
import unnamed.GsonHolder
import unnamed.WebviewManager
import unnamed.AlbumHelper
import unnamed.BitmapUtils
import unnamed.BindEventBus
import unnamed.ButtonListener
import unnamed.CacheManager
import unnamed.ImageLoaderFactory
import unnamed.Navigator2
import unnamed.SimpleUpload
import unnamed.UrlConfig
import kotlinx.coroutines.CoroutineScope
import unnamed.PosterTextEditListener
import unnamed.PermissionCallback
import unnamed.PermissionUtils2
import unnamed.PosterStrings
import unnamed.ResUtils
import unnamed.ToastUtils

@BindEventBus
class PosterEditWebViewFragment : WebviewFragment() {

    companion object {
        /**
         * Of the two arguments, this class itself reads only defaultThumbnailPath, in initView. A
         * null path is stored as "".
         */
        fun newInstance(options: H5Options, defaultThumbnailPath: String?): PosterEditWebViewFragment =
            PosterEditWebViewFragment().apply {
                arguments = bundleOf(
                    "h5Options" to options,
                    "defaultThumbnailPath" to defaultThumbnailPath
                )
            }
    }

    /**
     * One ViewModel per fragment, created on first access in observeData. Its three LiveData
     * streams complete the QR-upload and text-edit calls that this fragment leaves pending.
     */
    private val viewModelLazy by viewModels<PosterToolViewModel>()

    //文字修改相关回调
    private var textChangeResult: RemoteCall.Result? = null

    //上传店铺二维码回调
    private var uploadQrResult: RemoteCall.Result? = null

    //商品返回回调
    private var pickGoodsResult: RemoteCall.Result? = null

    /**
     * JPEG quality on a 0 to 100 scale. It is used for the thumbnail, the full poster file and the
     * gallery copy.
     */
    private val jpegQuality = 90
    /**
     * Sent back as thumbnailPath when the page cannot be captured in returnPosterWithPicture, so
     * the page still gets a thumbnail.
     */
    private var defaultThumbnailPath: String = ""
    /**
     * Each posterGoods call overwrites this from its isFlutter argument. A later close with
     * posterSuccess uses it to pick the bus to notify, and it stays true until a posterGoods call
     * says otherwise.
     */
    private var isFlutter = true

    /**
     * Both dialogs are kept so onValid can dismiss whichever one is open once the edited text
     * passes validation.
     */
    private var posterTextDialog: PosterTextEditDialog? = null
    private var priceEditDialog: PosterPriceTextEditDialog? = null

    override fun initView() {
        super.initView()
        // The observers are attached before anything can start the text or QR flows that rely on
        // them.
        observeData()
        arguments?.let {
            defaultThumbnailPath = it.getString("defaultThumbnailPath") ?: ""
        }
    }

    /**
     * Routes the ViewModel results: validLiveData shows the upload-failed toast, contentLiveData
     * carries the uploaded QR image URL, and resultLiveData carries the verified text.
     */
    fun observeData() {
        // Every emitted value, true or false, leads to the same upload-failed toast.
        viewModelLazy.validLiveData.observe(getLLifecycleOwner()) { success ->
            showUploadFailed(success)
        }
        viewModelLazy.contentLiveData.observe(getLLifecycleOwner()) { content ->
            onShopQrCodeUploaded(content)
        }
        viewModelLazy.resultLiveData.observe(getLLifecycleOwner()) { valid ->
            onValid(valid)
        }
    }


    /**
     * 注册js接口
     */
    override fun registerJsHandlers(webview: AgWebview) {
        // Handlers are looked up by their method() name when the page makes a call. Each handler
        // below either answers its result at once or parks it in a field for a later callback.
        WebviewManager.instance.setupWebview(webview) { bridge ->
            val configRightBtnHandler = RightBtnConfigHandler()
            bridge.register(configRightBtnHandler)
            // The same handler instance is also registered under the explicit name configRightBtn.
            bridge.register("configRightBtn", configRightBtnHandler)
            bridge.register(LogoutHandler())
            bridge.register(BackCallHandler {
                activity?.finish()
            })
            // A close with posterSuccess first tells the opener that the poster was saved. The
            // activity finishes whatever shareRef holds.
            bridge.register(CloseHandler { shareRef ->
                if (shareRef == "posterSuccess") {
                    // isFlutter is the value left by the last posterGoods call, or true if there
                    // was none.
                    if (isFlutter) {
                        FlutterEventBus.INSTANCE.post("posterSuccess", null, null)
                    } else {
                        AppEventBus.INSTANCE.post(SavePosterSucceedEvent())
                    }
                }
                activity?.finish()
            })
            bridge.register(SelectAddressHandler())
            bridge.register(InterceptPageBackHandler())
            bridge.register(TextChangeHandler())
            bridge.register(UploadShopQrCodeHandler())
            bridge.register(PosterGoodsHandler())
            bridge.register(SavePosterHandler())
            bridge.register(CloseLoadingHandler())
            bridge.register(SaveDraftHandler())
        }
    }

    /** Answers the JS call with a failure, on the main thread, from any dispatcher. */
    private suspend fun onPosterFailed(result: RemoteCall.Result) {
        withContext(mainDispatcher) {
            hideLoading()
            // The page gets an empty Error, and the cause is not passed on.
            result.failure(RemoteCall.Error())
            ToastUtils.showToast(PosterStrings.poster_failed)
        }
    }

    private fun onShopQrCodeUploaded(content: String?) {
        // An empty URL keeps uploadQrResult pending, so a later successful upload can still answer
        // the same page call.
        if (!content.isNullOrEmpty()) {
            uploadQrResult?.success(
                mapOf("imgUrl" to content)
            )
            // The field is cleared after answering, so a repeated LiveData emission cannot answer
            // the call a second time.
            uploadQrResult = null
        } else {
            ToastUtils.showToast(ResUtils.getString(PosterStrings.image_process_failed))
        }
    }

    private fun showUploadFailed(success: Boolean?) {
        ToastUtils.showToast(ResUtils.getString(PosterStrings.upload_failed))
    }

    /**
     * 文字修改
     */
    private fun onValid(value: Pair<String, Boolean>?) {
        // A null first element means verifyText rejected the text. Both dialogs then stay open and
        // textChangeResult stays pending, so the user can retry. For a Pair of "abc" and false,
        // the page receives text "abc" and showLinePrice false.
        if (value?.first != null) {
            posterTextDialog?.dismiss()
            priceEditDialog?.dismiss()
            textChangeResult?.success(
                mapOf("text" to value.first, "showLinePrice" to value.second)
            )
            textChangeResult = null
        } else {
            ToastUtils.showToast(PosterStrings.text_invalid)
        }
    }

    inner class TextChangeHandler : RemoteCalllHandler {
        override fun method(): String {
            return "textChange"
        }

        /**
         * Missing numbers fall back to no limit (0 to Int.MAX_VALUE), isPrice defaults to false
         * and showLinePrice to true.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val text = call.arguments().getString("text")
            val minLength = call.arguments().getInt("minLength", 0)
            val maxLength = call.arguments().getInt("maxLength", Int.MAX_VALUE)
            val isPrice = call.arguments().getBoolean("isPrice", false)
            val showLinePrice = call.arguments().getBoolean("showLinePrice", true)
            // Without a text argument no dialog opens and the call is never answered.
            if (text != null) {
                handleTextChange(result, text, minLength, maxLength, isPrice, showLinePrice)
            }
        }
    }

    private fun handleTextChange(
        result: RemoteCall.Result,
        text: String,
        minLength: Int,
        maxLength: Int,
        isPrice: Boolean,
        showLinePrice: Boolean
    ) {
        // The result is stored before any dialog opens, because the answer comes later from
        // onValid through resultLiveData.
        textChangeResult = result
        if (isPrice) {
            // The price tip shows only once per install cache. The flag is written before the tip
            // is displayed, so it is not shown again even if the user never confirms.
            if (!CacheManager.instance.cache
                    .getBoolean("editPriceTip", false)
            ) {
                CacheManager.instance.cache
                    .putBoolean("editPriceTip", true)
                // The tip cannot be cancelled, so the only way to reach the price editor from here
                // is the confirm button.
                SweetDialog.factory
                    .create(requireActivity(), SweetDialog.DialogType.TIP)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(PosterStrings.edit_price_tip)
                    .setPositiveButton(
                        PosterStrings.confirm,
                        object : ButtonListener {
                            override fun onClick(
                                dialog: DialogInterface,
                                which: Int,
                                items: CharSequence?
                            ) {
                                dialog.dismiss()
                                showTextEditDialog(text, minLength, maxLength, true, showLinePrice)
                            }
                        })
                    .show()
            } else {
                showTextEditDialog(text, minLength, maxLength, true, showLinePrice)
            }
        } else {
            // The showLinePrice argument is left at its default here, because the plain text
            // dialog has no line-price option.
            showTextEditDialog(text, minLength, maxLength, false)
        }
    }

    private fun showTextEditDialog(
        text: String,
        minLength: Int,
        maxLength: Int,
        isPrice: Boolean,
        showLinePrice: Boolean = true
    ) {
        if (isPrice) {
            priceEditDialog = PosterPriceTextEditDialog.Companion().show(
                requireActivity().supportFragmentManager,
                text,
                minLength,
                maxLength,
                showLinePrice,
                object : PosterTextEditListener {
                    override fun onPosterTextEdit(dialog: Dialog?, text: CharSequence, linePrice: Boolean) {
                        // The price dialog forwards the user's line-price choice to verification.
                        viewModelLazy.verifyText(text.toString(), linePrice)
                    }
                }
            )
        } else {
            posterTextDialog = PosterTextEditDialog.Companion().show(
                requireActivity().supportFragmentManager,
                text,
                minLength,
                maxLength,
                object : PosterTextEditListener {
                    override fun onPosterTextEdit(dialog: Dialog?, text: CharSequence, linePrice: Boolean) {
                        // Plain text edits always send false for the line price.
                        viewModelLazy.verifyText(text.toString(), false)
                    }
                }
            )
        }
    }

    inner class UploadShopQrCodeHandler : RemoteCalllHandler {
        override fun method(): String {
            return "uploadShopQRCode"
        }

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            // The result is answered much later: pick, crop, onActivityResult (4097), loadContent,
            // contentLiveData, then onShopQrCodeUploaded.
            uploadShopQrCode(result)
        }
    }

    /**
     * The picker opens only when the host activity is a GuangBaseActivity. Otherwise nothing
     * happens, and the stored result stays pending.
     */
    fun uploadShopQrCode(result: RemoteCall.Result) {
        uploadQrResult = result
        (requireActivity() as? GuangBaseActivity<*>)?.let { activity ->
            ImageLoaderFactory.newFileLoader(activity).single
                .setEnabled(false)
                .setDebug(true)
                .setLevel(4)
                .setLogging(true)
                .setResultCallback { albumFiles ->
                    val images = arrayListOf<String>()
                    // Album entries that FileOps cannot turn into a File are skipped. If none
                    // remain, the user only sees a toast.
                    albumFiles.forEach {
                        val file = FileOps().toFile(it.path)
                        if (file != null) {
                            images.add(file.absolutePath)
                        }
                    }
                    if (images.isNotEmpty()) {
                        // Opens the cropper on the picked file with a 4:4 aspect ratio. Its output
                        // returns to onActivityResult under request code 4097.
                        openAlbumPicker(images, 4.0f, 4.0f, 4097)
                    } else {
                        ToastUtils.showToast(PosterStrings.image_process_failed)
                    }
                }
                .startAlbum()
        }
    }

    inner class PosterGoodsHandler : RemoteCalllHandler {
        override fun method(): String {
            return "posterGoods"
        }

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            // Set before either branch, so both the request-code-16 result and
            // FinishPickGoodsEvent can answer this call.
            pickGoodsResult = result
            call.arguments().let { arguments ->
                val type = arguments.getString("type")
                val maxCount = arguments.getString("maxCount")
                val goods = arguments.getString("data")
                // Any value other than "1" selects the native goods picker. A missing value counts
                // as "1".
                isFlutter = arguments.getString("isFlutter", "1") == "1"
                if (isFlutter) {
                    // Request code 16 is matched in onActivityResult, which turns the returned
                    // maps into PosterGoodsInfo.
                    Navigator2.instance.navigateFragment(
                        this@PosterEditWebViewFragment,
                        "agmax://marketing/poster/selectgoods",
                        bundleOf(
                            "type" to type,
                            "maxCount" to maxCount,
                            "data" to goods
                        ),
                        16
                    )
                } else {
                    // "data" is a JSON array of strings that become the preselected goods. A
                    // missing value (the arguments give it as "") starts with nothing selected.
                    val defaultSelectList = if (goods.isNullOrEmpty()) {
                        arrayListOf()
                    } else {
                        // A value that is not a JSON array of strings makes Gson throw here,
                        // before any page opens.
                        GsonHolder.gson.fromJson<List<String>>(goods, object : TypeToken<List<String>>() {}.type)
                    }
                    // A type other than batch or single opens nothing and leaves pickGoodsResult
                    // pending.
                    when (call.arguments().getString("type")) {
                        "batch" -> {
                            openPickGoods(result, false, defaultSelectList)
                        }

                        "single" -> {
                            openPickGoods(result, true, defaultSelectList)
                        }
                    }
                }
            }
        }
    }

    /**
     * The selection limit is fixed at 10 here. The picked goods come back through
     * finishPickGoodsEvent, not through an activity result.
     */
    fun openPickGoods(result: RemoteCall.Result, singleSelect: Boolean, defaultSelectList: List<String>) {
        pickGoodsResult = result
        val bundle = bundleOf(
            "config" to PickGoodsConfig(
                singlePick = singleSelect,
                aliasList = defaultSelectList,
                pickMaxCount = 10,
            )
        )
        Navigator2.instance.navigate(
            requireContext(),
            UrlConfig.getPickGoodsUrl(),
            bundle
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPickGoodsEvent(event: FinishPickGoodsEvent) {
        val goodsList = ArrayList<PosterGoodsInfo>()
        // Each map key is an alias. An entry with no value still produces a goods item with only
        // its alias. Otherwise the first picture URL and the title are used, the price becomes a
        // string, and a missing line price becomes "".
        event.data.forEach { entry ->
            if (entry.value == null) {
                goodsList.add(PosterGoodsInfo(entry.key))
            } else {
                goodsList.add(
                    PosterGoodsInfo(
                        entry.key,
                        entry.value?.itemInfo?.pictureUrl?.firstOrNull(),
                        entry.value?.itemInfo?.price?.toString(),
                        entry.value?.itemInfo?.title,
                        entry.value?.itemInfo?.linePrice ?: ""
                    )
                )
            }
        }
        // If no call is pending, for example after onDestroy or a call already answered, the goods
        // are dropped.
        pickGoodsResult?.success(
            mapOf("data" to goodsList)
        )
        pickGoodsResult = null
    }

    inner class CloseLoadingHandler : RemoteCalllHandler {
        override fun method(): String {
            return "closeLoading"
        }

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            // Lets the page close the loading dialog that the save handlers open, and answers with
            // an empty map.
            hideLoading()
            result.success(hashMapOf<String, Any>())
        }
    }

    inner class SavePosterHandler : RemoteCalllHandler {
        override fun method(): String {
            return "savePoster"
        }

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            // The page sends its height in dp; it is converted to px here. A missing height
            // becomes 0, which savePoster rejects.
            val pageHeight = call.arguments().getInt("pageHeight", 0)
            savePoster(result, ResUtils.dp2px(pageHeight))
        }

    }

    fun savePoster(result: RemoteCall.Result, pageHeight: Int) {
        // A height of zero or less fails at once, before any loading dialog is shown.
        if (pageHeight <= 0) {
            result.failure(RemoteCall.Error())
            return
        }
        // With no web view the method returns without answering the page.
        val w = webview ?: return
        // Pages without the snapshot extension are saved through capturePicture instead.
        if (w.x5WebViewExtension == null) {
            savePosterWithPicture(result, pageHeight)
            return
        }
        showLoading(ResUtils.getString(PosterStrings.saving_poster))
        // Sizes are read on the main thread before the coroutine starts, because the web view must
        // not be touched from the IO dispatcher.
        val contentWidth = w.contentWidth
        val contentHeight = w.contentHeight
        // Both sides are scaled by 1.5: a horizontal scroll range of 720 px gives width 1080, and
        // a pageHeight of 2000 px gives height 3000.
        val width = (w.computeHorizontalScrollRange() * 1.5f).toInt()
        lifecycleSupportedScope.launch(mainDispatcher) {
            withIoContext {
                try {
                    val height: Int = (pageHeight * 1.5f).toInt()
                    // Checked before createBitmap, which throws on a zero or negative size.
                    if (width <= 0 || height <= 0) {
                        onPosterFailed(result)
                        return@withIoContext
                    }
                    val bitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    // Scales the canvas so the content in dp fills the bitmap. If px2dp returns
                    // 360 and contentWidth is 360, x is 1.0. The coerce keeps the numerator at 1
                    // or more.
                    val x = DensityUtils.px2dp(width.toFloat()).coerceAtLeast(1.0f) / contentWidth
                    val y = DensityUtils.px2dp(height.toFloat()).coerceAtLeast(1.0f) / contentHeight
                    canvas.scale(x, y)
                    // The loading dialog is hidden, the bitmap saved to the album and the page
                    // answered only in the snapshot's completion callback.
                    w.x5WebViewExtension.snapshotWholePage(canvas, false, false) {
                        hideLoading()
                        saveToAlbum(requireContext(), bitmap)
                        result.success(hashMapOf<String, Any>())
                    }
                } catch (e: Exception) {
                    Luke.verbose("PosterTools", null, e)
                    onPosterFailed(result)
                }
            }
        }
    }

    /**
     * Produces two uploaded images, a thumbnail and the full poster, and answers with their URLs.
     * Album saving is optional through needAlbum.
     */
    fun returnPosterWithPicture(result: RemoteCall.Result, pageHeight: Int, needAlbum: Boolean) {
        if (pageHeight <= 0) {
            Luke.verbose("PosterTools", "capturePicture pageHeight=$pageHeight")
            result.failure(RemoteCall.Error())
            return
        }
        val w = webview ?: return
        showLoading(
            ResUtils.getString(
                if (needAlbum) {
                    PosterStrings.saving_poster
                } else {
                    PosterStrings.generating_poster
                }
            )
        )
        // The picture is taken on the main thread. Drawing, encoding and uploading then run on the
        // IO dispatcher.
        val picture = w.capturePicture()
        lifecycleSupportedScope.launch(mainDispatcher) {
            withIoContext {
                try {
                    // A missing picture is answered as a success with an empty posterPath and the
                    // default thumbnail, not as a failure, so the page can still go on.
                    if (picture == null) {
                        withMainContext {
                            hideLoading()
                            ToastUtils.showMessage(PosterStrings.capture_failed)
                            val map = mutableMapOf<String, Any>()
                            map["posterPath"] = ""
                            map["thumbnailPath"] = defaultThumbnailPath
                            result.success(map)
                        }
                        Luke.verbose("PosterTools", "capturePicture is null")
                        return@withIoContext
                    }
                    val width = picture.width
                    val height = pageHeight
                    // 缩略图高度按 172:260 的比例计算
                    val thumbHeight = width * 260 / 172
                    // Comes before any createBitmap call, which throws on a zero size even though
                    // thumbHeight would then be 0.
                    if (width <= 0 || height <= 0) {
                        Luke.verbose("PosterTools", "capturePicture width=$width, height=$height")
                        onPosterFailed(result)
                        return@withIoContext
                    }
                    val thumbBitmap = Bitmap.createBitmap(width, thumbHeight, Bitmap.Config.RGB_565)
                    // Drawing into the shorter bitmap keeps only the top width × thumbHeight part
                    // of the page.
                    picture.draw(Canvas(thumbBitmap))
                    val thumbFile: File = File.createTempFile("poster", ".jpg", requireContext().cacheDir)
                    BitmapUtils.saveBitmap(
                        thumbBitmap,
                        thumbFile,
                        Bitmap.CompressFormat.JPEG,
                        jpegQuality,
                        true
                    )
                    val thumbPath = SimpleUpload.uploadImage(thumbFile)
                    // The thumbnail is uploaded before the full poster is rendered, so a failed
                    // upload saves that work.
                    if (thumbPath.isNullOrEmpty()) {
                        onPosterFailed(result)
                        return@withIoContext
                    }
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    // The same picture is drawn again, now at the full page height.
                    picture.draw(Canvas(bitmap))
                    val posterFile: File = File.createTempFile("poster", ".jpg", requireContext().cacheDir)
                    BitmapUtils.saveBitmap(
                        bitmap,
                        posterFile,
                        Bitmap.CompressFormat.JPEG,
                        jpegQuality,
                        !needAlbum
                    )
                    val posterPath = SimpleUpload.uploadImage(posterFile)
                    if (posterPath.isNotEmpty()) {
                        withMainContext {
                            hideLoading()
                            val map = mutableMapOf<String, Any>()
                            map["posterPath"] = posterPath
                            map["thumbnailPath"] = thumbPath
                            // The page is answered before the album save starts. The outcome of
                            // the album save is reported only by a toast.
                            result.success(map)
                            if (needAlbum) {
                                saveToAlbum(requireContext(), bitmap)
                            }
                        }
                    } else {
                        onPosterFailed(result)
                    }
                } catch (e: Exception) {
                    Luke.verbose("PosterTools", null, e)
                    onPosterFailed(result)
                }
            }
        }
    }

    /**
     * Used when the snapshot extension is missing. It renders the page at its own width and the
     * given pixel height, and only saves it to the album.
     */
    fun savePosterWithPicture(result: RemoteCall.Result, pageHeight: Int) {
        if (pageHeight <= 0) {
            result.failure(RemoteCall.Error())
            return
        }
        val w = webview ?: return
        showLoading(ResUtils.getString(PosterStrings.saving_picture))
        // The web view draws only on the main thread, so the picture is taken here, as
        // returnPosterWithPicture does.
        val picture = w.capturePicture()
        lifecycleSupportedScope.launch(mainDispatcher) {
            withIoContext {
                try {
                    if (picture == null) {
                        Luke.verbose("PosterTools", "capturePicture is null")
                        onPosterFailed(result)
                        return@withIoContext
                    }
                    val width = picture.width
                    if (width <= 0 || pageHeight <= 0) {
                        Luke.verbose(
                            "PosterTools",
                            "capturePicture width=$width, height=$pageHeight"
                        )
                        onPosterFailed(result)
                        return@withIoContext
                    }
                    // A pageHeight taller than the captured content leaves the lower part of the
                    // bitmap unfilled.
                    val bitmap =
                        Bitmap.createBitmap(width, pageHeight, Bitmap.Config.RGB_565)
                    picture.draw(Canvas(bitmap))
                    // saveToAlbum and the answer to the page run on main because the permission
                    // request and toasts need the UI thread.
                    withMainContext {
                        hideLoading()
                        saveToAlbum(requireContext(), bitmap)
                        result.success(hashMapOf<String, Any>())
                    }
                } catch (e: Exception) {
                    Luke.verbose("PosterTools", null, e)
                    onPosterFailed(result)
                }
            }
        }
    }

    /**
     * Returns the same fragment-scoped instance that the observers use.
     */
    fun getPosterViewModel() = viewModelLazy

    /**
     * images become the preselected files. The width and height arguments set the crop ratio, and
     * the cropped result returns to onActivityResult under requestCode.
     */
    fun openAlbumPicker(images: ArrayList<String>, width: Float, height: Float, requestCode: Int) {
        AlbumHelper.with(this)
            .selectFiles(images)
            .ratio(width, height)
            .minCount(0)
            .quality(100)
            .gesture(3)
            .options(
                Controller.newBuilder()
                    .enable(false)
                    .rotation(true)
                    .rotationTitle(true)
                    .scale(true)
                    .scaleTitle(true)
                    .build()
            )
            .requestCode(requestCode)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            16 -> {
                // A cancelled pick leaves pickGoodsResult pending. A missing or non-list data
                // extra still answers the page, with an empty list.
                if (resultCode == Activity.RESULT_OK) {
                    val goodsList = arrayListOf<PosterGoodsInfo>()
                    (intent?.getSerializableExtra("data") as? List<Map<String, String>?>)?.forEach { map ->
                        goodsList.add(
                            PosterGoodsInfo(
                                alias = map?.get("alias"),
                                image = map?.get("image"),
                                price = map?.get("price"),
                                title = map?.get("title"),
                                linePrice = map?.get("linePrice")
                            )
                        )
                    }
                    pickGoodsResult?.success(
                        mapOf("data" to goodsList)
                    )
                    pickGoodsResult = null
                }
            }

            4097 -> {
                // Only the first cropped path is uploaded. loadContent's result reaches
                // onShopQrCodeUploaded through contentLiveData.
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) {
                        ToastUtils.showToast(PosterStrings.image_process_failed)
                        return
                    }
                    val outputPath = AlbumHelper.parseResult(intent).firstOrNull()
                    if (outputPath.isNullOrEmpty()) {
                        ToastUtils.showToast(PosterStrings.image_process_failed)
                        return
                    }
                    viewModelLazy.loadContent(outputPath)
                } else {
                    // A cancelled crop only shows a toast, and uploadQrResult stays pending.
                    ToastUtils.showToast(PosterStrings.image_process_failed)
                }
            }
        }
    }

    inner class SaveDraftHandler : RemoteCalllHandler {
        override fun method(): String {
            return "saveDraft"
        }

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val pageHeight = call.arguments().getInt("pageHeight", 0)
            // needAlbum is an integer flag: only 1 also saves the poster to the album.
            val needAlbum = call.arguments().getInt("needAlbum", 0) == 1
            returnPosterWithPicture(result, ResUtils.dp2px(pageHeight), needAlbum)
        }
    }

    fun saveToAlbum(context: Context, bitmap: Bitmap) {
        // Asks for write access to external storage. If it is refused, a toast is shown only when
        // the denied list is not empty.
        PermissionUtils2.createPermissionRequester(context).addPermissionList(arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            .setRationale(true)
            .setSettingEnabled(true)
            .setCallback(object : PermissionCallback {
                override fun onDenied(permissions: List<String>) {
                    if (permissions.isNotEmpty()) {
                        ToastUtils.showToast(CommonStrings.permission_denied)
                    }
                }

                override fun onGranted(permissions: List<String>) {
                    // The file is written in GlobalScope, so the save is not cancelled when the
                    // fragment is destroyed.
                    GlobalScope.launch(Dispatchers.IO) {
                        val file = BitmapUtils.saveToGallery(
                            bitmap,
                            Bitmap.CompressFormat.JPEG,
                            jpegQuality,
                            true
                        )
                        withContext(Dispatchers.Main) {
                            // The toast reports success only when saveToGallery returned a file
                            // that exists on disk.
                            ToastUtils.showToast(if (file != null && file.exists()) PosterStrings.save_success else PosterStrings.save_failed)
                        }
                    }
                }
            }).request()
    }

    // The IO/main hops of the poster blocks: the base page's withIoContext/withMainContext are its
    // Java continuation forms, which Kotlin can't call as suspend functions.
    private suspend fun CoroutineScope.withIoContext(block: suspend CoroutineScope.() -> Unit) = withContext(ioDispatcher, block)

    /**
     * Used to answer the page and show toasts after the IO work in the poster blocks.
     */
    private suspend fun CoroutineScope.withMainContext(block: suspend CoroutineScope.() -> Unit) = withContext(mainDispatcher, block)

    override fun onDestroy() {
        // Pending results are dropped, so any later LiveData value, activity result or goods event
        // answers nothing.
        textChangeResult = null
        uploadQrResult = null
        pickGoodsResult = null
        super.onDestroy()
    }
}
