/*
 * Handles the remote "save" call by loading an image URL as a bitmap, asking for storage write
 * permission and then writing the bitmap to the gallery. Control runs from onCall to
 * saveImageFromUrl, into SaveImageCallback once the loader finishes, then into saveWithPermission
 * and StoragePermissionListener. The loading dialog is shown and dismissed once per asynchronous
 * stage, always with the same context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.zendador.max.common.utils.progress.LoadingDialogHelper
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JsCallSaveImage : RemoteCalllHandler {

    internal class SaveImageCallback(private val context: Context) : LoadCallback<Bitmap> {

        override fun onFailed() {
            // The dialog shown in saveImageFromUrl is closed on both outcomes before anything else
            // happens.
            LoadingDialogHelper.instance.dismissLoading(context)
            ToastUtils.show(ToastTexts.SAVE_FAILED)
        }

        override fun onSuccess(bitmap: Bitmap) {
            LoadingDialogHelper.instance.dismissLoading(context)
            JsCallSaveImage.saveWithPermission(context, bitmap)
        }
    }

    internal class StoragePermissionListener(private val context: Context, private val bitmap: Bitmap) :
        PermissionCallback {

        override fun onGranted(permissions: List<String?>) {
            LoadingDialogHelper.instance.showLoading(context, null)
            // Compressing and writing the bitmap run on the IO dispatcher, off the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                val imageFile =
                    BitmapUtils.saveToGallery(bitmap, Bitmap.CompressFormat.JPEG, 100, false)

                // Dismissing the dialog and showing the toast switch back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    LoadingDialogHelper.instance.dismissLoading(context)
                    // Success requires both a returned file and that file existing on disk.
                    ToastUtils.show(if (imageFile != null && imageFile.exists()) ToastTexts.SAVE_SUCCESS else ToastTexts.SAVE_FAILED)
                }
            }
        }

        override fun onDenied(permissions: List<String?>) {
            // A denial with an empty permission list shows no toast.
            if (permissions.isNotEmpty()){
                ToastUtils.show(ToastTexts.SAVE_FAILED)
            }
        }
    }

    override fun method(): String {
        return "save"
    }

    override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
        val url = call.arguments().getString("url")
        if (!url.isNullOrEmpty()) {
            saveImageFromUrl(call.arguments().getContext(), url)
        }
        // Success is returned at once, before loading or saving finishes, and also when the url is
        // null or empty.
        result.success(RemoteResult.empty())
    }

    fun saveImageFromUrl(context: Context, url: String) {
        LoadingDialogHelper.instance.showLoading(context, null)
        GlideImageLoader.INSTANCE.loadAsBitmapAsync(url, SaveImageCallback(context), Int.MIN_VALUE, Int.MIN_VALUE, null)
    }

    fun saveWithPermission(context: Context, bitmap: Bitmap) {
        PermissionUtils2.createPermissionRequester(context)
            .addPermissionList(arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            .setRationale(true)
            .setSettingEnabled(true)
            .setCallback(
                StoragePermissionListener(
                    context,
                    bitmap
                )
            )
            .request()
    }

}
