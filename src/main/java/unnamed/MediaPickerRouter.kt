/*
 * Exposes image and video picking, QR decoding, gallery saving, preview and upload operations as
 * remote-call handlers. registerHandlers installs each handler on RemoteCallDispatcher.instance
 * under the string its method() returns. Each handler reads its arguments from the RemoteCall,
 * resolves an activity where it needs one, and starts a picker, loader, download or activity. Its
 * callbacks then complete the Result through ResultUtils.success or ResultUtils.fail. The
 * image-picking paths all end in uploadImages, which uploads local files one by one on an IO
 * coroutine and returns the remote paths on the main thread. The video path instead sends an
 * interim thumbnail message and uploads through AppHelper.INSTANCE.uploadVideo.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.max.common.SimpleMediaPicker
import com.zendador.max.common.media.data.GuangPreviewEntry
import com.zendador.max.common.media.ui.GuangPreviewActivity
import com.zendador.max.utils.file.IoUtils
import com.zendador.mobile.download.DownloadListener
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCall.Result
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.videoupload.VideoUploadRequest
import com.zendador.mobile.videoupload.VideoUploadResp
import com.yanzhenjie.album.AlbumCameraFile
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.CropConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.FileOutputStream

/**
 * Holds no instance state; everything lives in the companion and in the nested handler classes,
 * each a separate RemoteCalllHandler.
 */
class MediaPickerRouter {
    companion object {
        /**
         * Must run before any "mediaPicker/..." call arrives, since dispatch goes by the method
         * string; it registers ten handlers, and whether a repeat call replaces or duplicates them
         * is up to RemoteCallDispatcher.
         */
        fun registerHandlers() {
            val dispatcher = RemoteCallDispatcher.instance
            dispatcher.registerAsyncHandler(OpenSheetHandler())
            dispatcher.registerAsyncHandler(OpenPickerHandler())
            dispatcher.registerAsyncHandler(OpenPickerVideoHandler())
            dispatcher.registerAsyncHandler(QueryCodeTypeHandler())
            dispatcher.registerAsyncHandler(ParseQrCodeHandler())
            dispatcher.registerAsyncHandler(VerifyWeChatCodeHandler())
            dispatcher.registerAsyncHandler(SaveImageHandler())
            dispatcher.registerAsyncHandler(OpenImagePreviewHandler())
            dispatcher.registerAsyncHandler(OpenVideoPreviewHandler())
            dispatcher.registerAsyncHandler(UploadImageHandler())
        }

        /** Registers the handler under its own method name. */
        private fun RemoteCallDispatcher.registerAsyncHandler(handler: RemoteCalllHandler) =
            registerAsyncHandler(handler, handler.method())

        /**
         * Uploads each path in order with SimpleUpload.uploadImage, so the returned list lines up
         * with paths: paths [a, b] give [urlA, urlB]. A throw on any file abandons the whole
         * batch, reports no partial URLs, shows the uploadImageFailed toast and calls onFail; both
         * callbacks are invoked on the main thread.
         */
        fun uploadImages(
            activity: FragmentActivity,
            paths: ArrayList<String>,
            accessType: Int,
            onSuccess: (List<String>) -> Unit,
            onFail: () -> Unit
        ) {
            // An empty list never reaches the network: it shows noSelection and still calls
            // onFail, so a caller whose file conversions all failed gets a failed Result rather
            // than none.
            if (paths.isNotEmpty()) {
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed; uploads run on Dispatchers.IO because
                // SimpleUpload.uploadImage is called directly and returns the remote path.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val urls = ArrayList<String>()
                        for (path in paths) {
                            val remotePath =
                                SimpleUpload.uploadImage(java.io.File(path), accessType)
                            urls.add(remotePath)
                        }
                        withContext(Dispatchers.Main) {
                            onSuccess(urls)
                        }
                    } catch (e: Throwable) {
                        ToastUtils.show(DensityUtils.getString(StringRes.uploadImageFailed))
                        withContext(Dispatchers.Main) {
                            onFail()
                        }
                    }
                }
            } else {
                ToastUtils.show(DensityUtils.getString(StringRes.noSelection))
                // Moves to the main thread so onFail runs on the same thread as in the upload
                // branch, whichever thread the caller was on.
                AppContextHolder.runOnMainThread {
                    runCallback(onFail)
                }
            }
        }

        /**
         * Only invokes the given callback.
         */
        private fun runCallback(callback: () -> Unit) {
            callback()
        }
    }

    /**
     * Opens SimpleMediaPicker and uploads whatever images it returns, completing the Result with
     * the list of remote paths.
     */
    class OpenSheetHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/openSheet"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val args = call.arguments()
            // Resolves the activity from the call's context; without a FragmentActivity there is
            // no lifecycleScope for the upload, so the call fails at once.
            val activity = ContextUtils.getActivity(args.getContext()) as? FragmentActivity
            if (activity == null) {
                ResultUtils.fail(result)
                return
            }
            val type = args.getInt("accessType", 1)
            // The value read from aspectRatioX is the one passed first to CropConfig below,
            // whatever the local names say.
            val ratioH = args.getDouble("aspectRatioX", 0.0)
            val ratioW = args.getDouble("aspectRatioY", 0.0)
            val maxSize = args.getInt("photoCount", 1)

            val request = SimpleMediaPicker.Request()
            request.columeCount = 4
            // columeCount and mediaType are fixed here; the arguments control only crop, photo
            // count and accessType.
            request.mediaType = 2
            // Crop is enabled only when both ratios are positive: aspectRatioX 16.0 with
            // aspectRatioY 9.0 crops, while either left at its default 0.0 means no crop is
            // configured.
            if (ratioH > 0 && ratioW > 0) {
                request.needCrop = true
                val cropConfig = CropConfig(ratioH.toFloat(), ratioW.toFloat())
                request.cropConfig = cropConfig
            }
            // photoCount defaults to 1, so a caller that omits it gets a single image.
            request.maxSize = maxSize

            // Uris that UriUtils.toFile cannot map to a file are dropped by mapNotNull; if all of
            // them drop out, uploadImages gets an empty list and fails the Result with a
            // noSelection toast.
            val onSuccess: (ArrayList<Uri>) -> Unit =
                { uris: ArrayList<Uri> ->
                    val paths =
                        uris.mapNotNull { uri ->
                            val file = UriUtils.toFile(uri)
                            file?.absolutePath
                        }
                    uploadImages(
                        activity,
                        ArrayList(paths),
                        type,
                        onSuccess = { urls: List<String> ->
                            ResultUtils.success(result, urls)
                        },
                        onFail = {
                            ResultUtils.fail(result)
                        }
                    )
                }
            // Wrapped in ResultProducer, the failure type show takes; whenever the picker reports
            // failure through it, the Result fails.
            val failCallback =
                ResultProducer {
                    ResultUtils.fail(result)
                }
            // The two trailing false flags are passed through unchanged; the Result is finished
            // later from onSuccess or failCallback, not here.
            SimpleMediaPicker.Companion().show(
                activity,
                request,
                onSuccess,
                failCallback,
                false,
                false
            )
        }
    }

    /**
     * Picks images from the camera (type 0) or the album (type 1, single or multiple), optionally
     * checks a single album image with QrCodeDecoder, and uploads the picked files.
     */
    class OpenPickerHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/openPicker"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val args = call.arguments()
            val activity = ContextUtils.getActivity(args.getContext()) as? FragmentActivity
            if (activity == null) {
                ResultUtils.fail(result)
                return
            }
            // type selects the source, 0 for camera and 1 for album; accessType, defaulting to 1,
            // is forwarded to SimpleUpload through uploadImages.
            val pickerType = args.getInt("type", 1)
            val maxSize = args.getInt("photoCount", 1)
            val type = args.getInt("accessType", 1)
            val ratioW = args.getDouble("aspectRatioX", 0.0)
            val ratioH = args.getDouble("aspectRatioY", 0.0)
            // Only the value 1 turns the QR check on, and only the single-image album path reads
            // it.
            val isWechatVerify = args.getInt("isWechatVerify", 0)

            val request = SimpleMediaPicker.Request()
            request.maxSize = maxSize
            // request serves only as a carrier: its crop, maxSize, columeCount and hasCamera are
            // copied into the launcher builders below.
            request.columeCount = 4

            // Same rule as the sheet: both ratios must be positive, e.g. 1.0 and 1.0 for a square
            // crop; otherwise neither needCrop nor cropConfig is set here.
            if (ratioW > 0 && ratioH > 0) {
                val cropConfig = CropConfig(ratioW.toFloat(), ratioH.toFloat())
                request.cropConfig = cropConfig
                request.needCrop = true
            }

            if (pickerType == 0) {
                // The camera flow returns one AlbumCameraFile; its Uri is mapped to a file path
                // and uploaded as a one-item list, and any cancel message fails the Result without
                // a toast.
                AlbumLauncher.camera(activity)
                    .image()
                    .setCrop(request.needCrop, request.cropConfig)
                    .onResult { file: AlbumCameraFile ->
                        val paths = ArrayList<String>()
                        val uri = UriUtils.toFile(file.uri)?.absolutePath
                        // A Uri that can't be mapped leaves paths empty, which uploadImages turns
                        // into a noSelection toast and a failed Result.
                        if (uri != null) {
                            paths.add(uri)
                        }
                        uploadImages(
                            activity,
                            paths,
                            type,
                            onSuccess = { urls: List<String> ->
                                ResultUtils.success(result, urls)
                            },
                            onFail = {
                                ResultUtils.fail(result)
                            }
                        )
                    }
                    .onCancel { msg: String ->
                        ResultUtils.fail(result)
                    }
                    .start()
            } else if (pickerType == 1) {
                // A photoCount of exactly 1 uses the single-choice loader; any other value,
                // including 0 or a negative one, goes to the multiple loader with that limit.
                if (maxSize == 1) {
                    val handleSingleFile: (ArrayList<AlbumFile>) -> Unit =
                        { mediaFiles: ArrayList<AlbumFile> ->
                            val paths = ArrayList<String>()
                            for (mediaFile in mediaFiles) {
                                // Each album path goes through Uri.fromFile and back through
                                // UriUtils.toFile; paths for which that yields null are left out
                                // of the upload.
                                val uri = UriUtils.toFile(Uri.fromFile(java.io.File(mediaFile.path)))
                                val path = uri?.absolutePath
                                if (path != null) {
                                    paths.add(path)
                                }
                            }
                            if (paths.isNotEmpty()) {
                                // With verification on, only paths[0] is decoded and checked; any
                                // further paths would be uploaded with it without a check.
                                if (isWechatVerify == 1) {
                                    val path = paths[0]
                                    // Decoding happens inline in the result callback, on whatever
                                    // thread the loader delivers its results.
                                    val decodeResult = QrCodeDecoder.decodeFile(path)
                                    if (decodeResult != null) {
                                        val isWechat = QrCodeDecoder.isWechatCode(decodeResult.text)
                                        // Only a code for which isWechatCode returns true leads to
                                        // an upload; otherwise nothing is uploaded.
                                        if (isWechat) {
                                            uploadImages(
                                                activity,
                                                paths,
                                                type,
                                                onSuccess = { urls: List<String> ->
                                                    ResultUtils.success(result, urls)
                                                },
                                                onFail = {
                                                    ResultUtils.fail(result)
                                                }
                                            )
                                        } else {
                                            // A decoded code that fails the check gets the same
                                            // decodeFailed toast as an image with no readable
                                            // code, so the two cases look alike to the caller.
                                            ToastUtils.show(DensityUtils.getString(StringRes.decodeFailed))
                                            ResultUtils.fail(result)
                                        }
                                    } else {
                                        ToastUtils.show(DensityUtils.getString(StringRes.decodeFailed))
                                        ResultUtils.fail(result)
                                    }
                                } else {
                                    // Without verification the picked image is uploaded directly.
                                    uploadImages(
                                        activity,
                                        paths,
                                        type,
                                        onSuccess = { urls: List<String> ->
                                            ResultUtils.success(result, urls)
                                        },
                                        onFail = {
                                            ResultUtils.fail(result)
                                        }
                                    )
                                }
                            } else {
                                // Unlike the multi-image path, an empty selection is caught here
                                // before uploadImages, with the same noSelection toast and failed
                                // Result.
                                ToastUtils.show(DensityUtils.getString(StringRes.noSelection))
                                ResultUtils.fail(result)
                            }
                        }
                    // The cancel message is ignored; the Result simply fails, with no toast.
                    val handleSingleError: (String) -> Unit =
                        { msg: String ->
                            ResultUtils.fail(result)
                        }
                    // setLevel receives columeCount and setEnabled receives hasCamera; no photo
                    // limit is set on the single loader.
                    ImageLoaderFactory.newFileLoader(activity)
                        .single
                        .setCrop(request.needCrop, request.cropConfig)
                        .setLevel(request.columeCount)
                        .setEnabled(request.hasCamera)
                        .setResultCallback(handleSingleFile)
                        .setCancelCallback(handleSingleError)
                        .startAlbum()
                } else {
                    // Same path conversion as the single case, but with no QR check and no empty
                    // check of its own; uploadImages handles an empty list.
                    val handleMultiFile: (ArrayList<AlbumFile>) -> Unit =
                        { mediaFiles: ArrayList<AlbumFile> ->
                            val paths = ArrayList<String>()
                            for (mediaFile in mediaFiles) {
                                val uri = UriUtils.toFile(Uri.fromFile(java.io.File(mediaFile.path)))
                                val path = uri?.absolutePath
                                if (path != null) {
                                    paths.add(path)
                                }
                            }
                            uploadImages(
                                activity,
                                paths,
                                type,
                                onSuccess = { urls: List<String> ->
                                    ResultUtils.success(result, urls)
                                },
                                onFail = {
                                    ResultUtils.fail(result)
                                }
                            )
                        }
                    // As in single mode, a cancel fails the Result without a toast.
                    val handleMultiError: (String) -> Unit =
                        { msg: String ->
                            ResultUtils.fail(result)
                        }
                    // setLimitCount caps the selection at photoCount; e.g. photoCount 3 allows up
                    // to three images, uploaded in the order returned.
                    ImageLoaderFactory.newFileLoader(activity)
                        .multiple
                        .setCrop(request.needCrop, request.cropConfig)
                        .setLimitCount(request.maxSize)
                        .setEnabled(request.hasCamera)
                        .setLevel(request.columeCount)
                        .setResultCallback(handleMultiFile)
                        .setCancelCallback(handleMultiError)
                        .startAlbum()
                }
            }
        }
    }

    /**
     * Lets the user pick one video, reports its local path and thumbnail as an interim message,
     * then uploads it and finishes the Result with the uploaded video's details.
     */
    class OpenPickerVideoHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/openPickerVideo"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val args = call.arguments()
            // As in the image handlers, without a FragmentActivity there is no scope to run the
            // upload, so the call fails at once.
            val activity = ContextUtils.getActivity(args.getContext()) as? FragmentActivity
            if (activity == null) {
                ResultUtils.fail(result)
                return
            }
            // Defaults are passed straight to the upload request: 3 for recordObjectType, null biz
            // fields, and -1 for maxDuration, which filters out no video.
            val recordObjectType = args.getInt("recordObjectType", 3)
            // bizType and bizInfo are kept only when the argument is a String; any other type
            // becomes null.
            val bizType = args.getObject("bizType") as? String
            val bizInfo = args.getObject("bizInfo") as? String
            val maxDuration = args.getLong("maxDuration", -1L)

            val request = SimpleMediaPicker.Request()
            // columeCount is the only field set on request; hasCamera is read from it below.
            request.columeCount = 4

            val handleVideoSelection: (ArrayList<AlbumFile>) -> Unit =
                { albums: ArrayList<AlbumFile> ->
                    if (albums.isEmpty()) {
                        ToastUtils.show(DensityUtils.getString(StringRes.noVideoSelected))
                        ResultUtils.fail(result)
                    } else {
                        // Only the first file is used.
                        val firstAlbum = albums[0]
                        // If the path can't be mapped, videoPath falls back to an empty string,
                        // which still goes into both the preview message and the upload request.
                        val videoPath = UriUtils.toFile(Uri.fromFile(java.io.File(firstAlbum.path)))?.absolutePath ?: ""
                        var thumbnailPath: String? = null
                        // A missing thumbPath, or one UriUtils.toFile can't map, leaves
                        // thumbnailPath null, which is sent as null both in the preview message
                        // and as coverPath.
                        val coverUri = firstAlbum.thumbPath?.let { Uri.fromFile(java.io.File(it)) }
                        if (coverUri != null) {
                            thumbnailPath = UriUtils.toFile(coverUri)?.absolutePath
                        }
                        val videoUri = "file://$videoPath"
                        // A thumbnail message goes out before the upload starts, so the same
                        // Result is sent to twice: once with __callbackType "thumbnail" (as a
                        // progress result, which doesn't end the call) and later with the final
                        // success or fail.
                        val previewData = mapOf(
                            Pair("path", videoUri),
                            Pair("thumbnail", thumbnailPath)
                        )
                        val previewCallback = HashMap<String, Any?>()
                        previewCallback["__callbackType"] = "thumbnail"
                        previewCallback["data"] = previewData
                        // Sent before the upload coroutine is launched.
                        ProgressResultKt.sendWithProgress(result, previewCallback)
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val req = VideoUploadRequest()
                                // A fresh random UUID gives each pick's upload its own uniqueKey.
                                req.uniqueKey = java.util.UUID.randomUUID().toString()
                                req.videoPath = videoPath
                                req.coverPath = thumbnailPath
                                req.recordObjectType = recordObjectType
                                req.bizType = bizType
                                req.bizInfo = bizInfo
                                // start() begins the upload and the outcome arrives only through
                                // the callback, so the coroutine body ends once start() returns.
                                AppHelper.INSTANCE
                                    .uploadVideo(req, object : VideoUploadRequest.UploadCallback {
                                        override fun onSuccess(request: VideoUploadRequest, resp: VideoUploadResp) {
                                            // recordObjectType is echoed from the call's
                                            // arguments, while bizType and bizInfo are taken from
                                            // resp.
                                            val data = mapOf(
                                                Pair("url", resp.videoUrl),
                                                Pair("coverUrl", resp.coverUrl),
                                                Pair("fileId", resp.fileId),
                                                Pair("recordObjectType", recordObjectType),
                                                Pair("bizType", resp.bizType),
                                                Pair("bizInfo", resp.bizInfo)
                                            )
                                            ResultUtils.success(result, data)
                                        }

                                        override fun onFailure(
                                            code: Int,
                                            msg: String?,
                                            error: Throwable?
                                        ) {
                                            // code, msg and error are dropped; the caller sees
                                            // only a failed Result after the uploadFailed toast.
                                            ToastUtils.show(DensityUtils.getString(StringRes.uploadFailed))
                                            ResultUtils.fail(result)
                                        }
                                    }).start()
                            } catch (e: Throwable) {
                                // Covers exceptions thrown while building or starting the request;
                                // failures reported later arrive through onFailure instead.
                                ToastUtils.show(DensityUtils.getString(StringRes.uploadFailed))
                                ResultUtils.fail(result)
                            }
                        }
                    }
                }

            // Any cancel, whatever its message, is shown as noVideoSelected.
            val handleVideoError: (String) -> Unit =
                { msg: String ->
                    ToastUtils.show(DensityUtils.getString(StringRes.noVideoSelected))
                    ResultUtils.fail(result)
                }

            // The duration filter is true when maxDuration >= 0 and duration > maxDuration * 1000:
            // with maxDuration 15, a duration of 16000 is filtered and 15000 is not.
            ImageLoaderFactory.newPreviewLoader(activity)
                .singleChoice()
                .columnCount(request.columeCount)
                .camera(request.hasCamera)
                .filterDuration { duration: Long -> maxDuration >= 0 && duration > maxDuration * 1000 }
                .onResult(handleVideoSelection)
                .onCancel(handleVideoError)
                .start()
        }
    }

    /**
     * Loads an image by URL, decodes a QR code from it and returns the code's type number from
     * QrCodeDecoder.codeType.
     */
    class QueryCodeTypeHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/queryCodeType"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            // A missing url and an empty one are treated alike: the call fails without loading
            // anything and without a toast.
            val imageUrl = call.arguments().getString("url") ?: ""
            if (imageUrl.isEmpty()) {
                ResultUtils.fail(result)
                return
            }

            // The bitmap comes from the app's memory cache provider and the outcome is reported
            // only in the callback, so onCall returns before the Result is complete.
            AppContext.getMemoryCacheProvider().loadAsBitmapAsync(
                imageUrl,
                object : LoadCallback<Bitmap> {
                    // Load failure shows loadFailed, an image with no decodable code shows
                    // decodeFailed, and a decoded code succeeds with its type number.
                    override fun onSuccess(bitmap: Bitmap) {
                        val decodeResult = QrCodeDecoder.decode(bitmap)
                        if (decodeResult != null) {
                            val codeType = QrCodeDecoder.codeType(decodeResult.text)
                            // A decoded code whose type is -1 is not recognised and fails the
                            // call.
                            if (codeType != -1) {
                                ResultUtils.success(result, codeType)
                            } else {
                                ResultUtils.fail(result)
                            }
                        } else {
                            ToastUtils.show(DensityUtils.getString(StringRes.decodeFailed))
                            ResultUtils.fail(result)
                        }
                    }

                    override fun onFailed() {
                        ToastUtils.show(DensityUtils.getString(StringRes.loadFailed))
                        ResultUtils.fail(result)
                    }
                },
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                null
            )
        }
    }

    /**
     * Same load and decode steps as QueryCodeTypeHandler, but returns the decoded text itself.
     */
    class ParseQrCodeHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/parseQrCode"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            // A missing or empty url fails at once, without a toast.
            val imageUrl = call.arguments().getString("url") ?: ""
            if (imageUrl.isEmpty()) {
                ResultUtils.fail(result)
                return
            }

            AppContext.getMemoryCacheProvider().loadAsBitmapAsync(
                imageUrl,
                object : LoadCallback<Bitmap> {
                    override fun onSuccess(bitmap: Bitmap) {
                        val decodeResult = QrCodeDecoder.decode(bitmap)
                        if (decodeResult != null) {
                            // The decoded text is returned as is, with no type check.
                            ResultUtils.success(result, decodeResult.text)
                        } else {
                            ToastUtils.show(DensityUtils.getString(StringRes.decodeFailed))
                            ResultUtils.fail(result)
                        }
                    }

                    override fun onFailed() {
                        ToastUtils.show(DensityUtils.getString(StringRes.loadFailed))
                        ResultUtils.fail(result)
                    }
                },
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                null
            )
        }
    }

    /**
     * Loads the image at url, decodes its QR code and reports whether QrCodeDecoder.isWechatCode
     * accepts the text.
     */
    class VerifyWeChatCodeHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/verifyWeChatCode"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val imageUrl = call.arguments().getString("url") ?: ""
            if (imageUrl.isEmpty()) {
                ResultUtils.fail(result)
                return
            }

            AppContext.getMemoryCacheProvider().loadAsBitmapAsync(
                imageUrl,
                object : LoadCallback<Bitmap> {
                    override fun onSuccess(bitmap: Bitmap) {
                        val decodeResult = QrCodeDecoder.decode(bitmap)
                        if (decodeResult != null) {
                            val isWechat = QrCodeDecoder.isWechatCode(decodeResult.text)
                            // A readable code that fails the check still succeeds, with false;
                            // only load or decode errors fail the Result, whereas the picker's
                            // verification fails in that case.
                            ResultUtils.success(result, isWechat)
                        } else {
                            ToastUtils.show(DensityUtils.getString(StringRes.decodeFailed))
                            ResultUtils.fail(result)
                        }
                    }

                    override fun onFailed() {
                        ToastUtils.show(DensityUtils.getString(StringRes.loadFailed))
                        ResultUtils.fail(result)
                    }
                },
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                null
            )
        }
    }

    /**
     * Saves an image to the gallery, either by downloading it from url or by decoding bytes passed
     * in the call.
     */
    class SaveImageHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/saveImage"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val args = call.arguments()
            val url = args.getString("url")
            // imageBytes is used only when it is a ByteArray; any other type counts as absent.
            val data = args.getObject("imageBytes") as? ByteArray
            val context = call.arguments().getContext()

            // url takes priority: when both url and imageBytes are given, the bytes are ignored.
            if (!url.isNullOrEmpty()) {
                PictureDownloader.saveToGallery(
                    context,
                    url,
                    object : DownloadListener {
                        // Start and progress events are ignored; only onSuccess and onError
                        // complete the Result.
                        override fun onStart() {
                        }

                        override fun onProgress(
                            current: Long,
                            total: Long
                        ) {
                        }

                        override fun onSuccess() {
                            ResultUtils.success(result, true)
                        }

                        override fun onError(
                            msg: String?,
                            error: Throwable?
                        ) {
                            ResultUtils.fail(result)
                        }
                    },
                    true
                )
            } else if (data != null && data.isNotEmpty()) {
                // The byte path reports success with a boolean instead of failing: true when a
                // file was written, false when decoding or saving failed or the permission was
                // denied.
                saveToAlbum(
                    context,
                    data,
                    callback = { file: java.io.File? ->
                        ResultUtils.success(result, file != null)
                    }
                )
            } else {
                // Neither a url nor non-empty bytes: the call fails.
                ResultUtils.fail(result)
            }
        }

        /**
         * Requests WRITE_EXTERNAL_STORAGE first and decodes and saves only after it is granted;
         * the callback receives the saved file or null.
         */
        fun saveToAlbum(
            context: Context,
            data: ByteArray,
            callback: (java.io.File?) -> Unit
        ) {
            val permissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionUtils2
                .createPermissionRequester(context)
                .addPermissionList(permissions)
                .setRationale(true)
                .setSettingEnabled(true)
                .setCallback(
                    object : PermissionCallback {
                        override fun onGranted(permissions: List<String>) {
                            // GlobalScope isn't tied to any lifecycle, so decoding and saving
                            // continue even if the calling screen goes away.
                            GlobalScope.launch(Dispatchers.IO) {
                                val bitmap = BitmapUtils.decodeBitmap(data)
                                // Bytes that BitmapUtils can't decode end in callback(null) on the
                                // main thread, with no file written.
                                if (bitmap == null) {
                                    withContext(Dispatchers.Main) {
                                        callback(null)
                                    }
                                    return@launch
                                }
                                // Saved as JPEG at quality 100, whatever format the input bytes
                                // had; the final true is passed to BitmapUtils unchanged.
                                val file = BitmapUtils.saveToGallery(
                                    bitmap,
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    true
                                )
                                // Both outcomes of the save are delivered on the main thread.
                                withContext(Dispatchers.Main) {
                                    callback(file)
                                }
                            }
                        }

                        override fun onDenied(permissions: List<String>) {
                            // callback(null) is made only when the denied list is non-empty.
                            if (permissions.isNotEmpty()) {
                                callback(null)
                            }
                        }
                    }
                ).request()
        }
    }

    /**
     * Opens GuangPreviewActivity over a list of image URLs, starting at a given index.
     */
    class OpenImagePreviewHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/openImagePreview"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val activity = ContextUtils.getActivity(call.arguments().getContext()) as? FragmentActivity
            if (activity == null) {
                return
            }
            // urls must arrive as a List; entries that aren't Strings are skipped, so ["a", 5,
            // "b"] yields two entries.
            val urls = call.arguments().getObject("urls") as? List<*>
            val index = call.arguments().getInt("index", 0)
            val showDownload = call.arguments().getBoolean("showDownload", true)

            if (urls != null && urls.isNotEmpty()) {
                val entries = ArrayList<GuangPreviewEntry>()
                for (urlObj in urls) {
                    if (urlObj is String) {
                        val entry = GuangPreviewEntry(urlObj)
                        entries.add(entry)
                    }
                }

                if (entries.isNotEmpty()) {
                    // An out-of-range index falls back to the first entry: with three entries,
                    // index 3 or -1 starts at 0, while index 2 starts at the last.
                    val startIndex = if (index in entries.indices) index else 0
                    GuangPreviewActivity.start(
                        activity,
                        entries,
                        position = startIndex,
                        showDownload = showDownload
                    )
                    // Success is sent as soon as the activity is started, not when the preview
                    // closes.
                    ResultUtils.success(result, null)
                } else {
                    ResultUtils.fail(result)
                }
            } else {
                ResultUtils.fail(result)
            }
        }
    }

    /**
     * Opens GuangPreviewActivity for a single video URL.
     */
    class OpenVideoPreviewHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/openVideoPreview"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val activity = ContextUtils.getActivity(call.arguments().getContext()) as? FragmentActivity
            if (activity == null) {
                return
            }
            val url = call.arguments().getString("url")
            val showDownload = call.arguments().getBoolean("showDownload", true)

            if (!url.isNullOrEmpty()) {
                val entries = ArrayList<GuangPreviewEntry>()
                // The entry is built with a second argument of 2, unlike the image handler; with
                // one entry the start position is 0.
                val entry = GuangPreviewEntry(url, 2)
                entries.add(entry)

                GuangPreviewActivity.start(activity, entries, position = 0, showDownload = showDownload)
                // As with images, success is reported right after the activity starts.
                ResultUtils.success(result, null)
            } else {
                ResultUtils.fail(result)
            }
        }
    }

    /**
     * Writes raw image bytes to a temporary file in the cache directory, uploads that file through
     * uploadImages and returns the first remote path.
     */
    class UploadImageHandler : RemoteCalllHandler {
        override fun method(): String {
            return "mediaPicker/uploadImage"
        }

        override fun onCall(
            call: RemoteCall,
            result: Result
        ) {
            val args = call.arguments()
            val imageBytes = args.getObject("fileBytes") as? ByteArray
            val context = args.getContext()
            // The context itself must be a FragmentActivity; unlike the other handlers it is not
            // resolved through ContextUtils.getActivity, so a wrapped context fails here.
            val activity = context as? FragmentActivity

            if (activity == null) {
                ResultUtils.fail(result)
                return
            }

            // Null, non-ByteArray or empty fileBytes fail before any file is written.
            if (imageBytes == null || imageBytes.isEmpty()) {
                ResultUtils.fail(result)
                return
            }

            // The work runs in GlobalScope with the file write on Dispatchers.IO, so it is not
            // cancelled with the activity; the upload then runs in the activity's lifecycleScope.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    val dir = activity.cacheDir
                    // Named after the current time in milliseconds with a .jpg suffix whatever the
                    // bytes contain, i.e. <cacheDir>/<millis>.jpg.
                    val tempFile =
                        java.io.File(
                            dir.absolutePath + java.io.File.separator + System.currentTimeMillis() + ".jpg"
                        )
                    // hasError carries the outcome out of the try, so the streams are closed in
                    // finally before the Result is decided.
                    var hasError = false
                    var fos: FileOutputStream? = null
                    var bais: ByteArrayInputStream? = null

                    try {
                        fos = tempFile.outputStream()
                        bais = imageBytes.inputStream()
                        // IoUtils.copy moves the whole byte array into the file; any exception
                        // here, including one while opening the file, marks the write as failed.
                        IoUtils.copy(bais, fos)
                    } catch (e: Exception) {
                        hasError = true
                    } finally {
                        // Each stream is closed only if it was opened, so a failure in
                        // outputStream() leaves bais null and skips closing it.
                        if (bais != null) {
                            IoUtils.closeQuietly(bais)
                        }
                        if (fos != null) {
                            IoUtils.closeQuietly(fos)
                        }
                    }

                    if (hasError) {
                        withContext(Dispatchers.Main) {
                            ResultUtils.fail(result)
                        }
                        // Leaves the IO block early so nothing is uploaded after a failed write.
                        return@withContext
                    }

                    val paths = ArrayList<String>()
                    paths.add(tempFile.absolutePath)

                    // accessType is fixed to 1 here instead of read from the arguments;
                    // uploadImages launches its own coroutine, so this block finishes right after
                    // the call.
                    uploadImages(
                        activity,
                        paths,
                        1,
                        onSuccess = { urls: List<String> ->
                            val firstUrl = urls.firstOrNull()
                            if (firstUrl.isNullOrEmpty()) {
                                // Only the first remote path is returned; an empty list, or a null
                                // or empty first entry, fails the call.
                                ResultUtils.fail(result)
                            } else {
                                ResultUtils.success(result, firstUrl)
                            }
                        },
                        onFail = {
                            ResultUtils.fail(result)
                        }
                    )
                }
            }
        }
    }
}
