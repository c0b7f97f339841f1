/*
 * Handles the "uploadImage" remote call by opening a media picker, uploading the chosen images
 * concurrently and replying with their uploaded paths. onCall reads the picker limit and access
 * type from the call's arguments. It then either replies with an empty map or hands the files to
 * uploadImages. uploadImages shows a loading dialog and runs one async upload per file. It then
 * drops failed uploads, dismisses the dialog and replies once under the key "images".
 */
package com.zendador.max.common.webview.js.common

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.max.common.SimpleMediaPicker
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.MessageIds
import unnamed.SharedInstances
import unnamed.SimpleUpload
import unnamed.ToastUtils
import androidx.core.net.toFile
import com.zendador.max.common.utils.progress.LoadingDialogHelper
import unnamed.ResultProducer

object JsCallUploadImage: RemoteCalllHandler {
    override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
        val argument = call.arguments()
        // If the context does not resolve to a GuangBaseActivity, the call returns without ever
        // answering result.
        val activity = ContextUtils.getActivity(argument.getContext()) as? GuangBaseActivity<*> ?: return
        // count becomes the picker's maxSize and accessType is passed to every upload; both
        // default to 1 when the argument is absent.
        val count = argument.getInt("count", 1)
        val accessType = argument.getInt("accessType", 1)
        SimpleMediaPicker.Companion().show(
                activity,
                SimpleMediaPicker.Request().apply {
                    hasCamera = true
                    columeCount = 4
                    mediaType = 2
                    maxSize = count
                },
                {
                    // URIs that toFile rejects, such as non-file schemes, are dropped instead of
                    // failing the whole selection, so the selection is empty only if no URI
                    // converts.
                    val map = it.mapNotNull { uri -> runCatching { uri.toFile() }.getOrNull() }
                    if (map.isEmpty()) {
                        ToastUtils.show(MessageIds.NO_IMAGE_SELECTED)
                        result.success(HashMap<String, Any?>())
                    } else {
                        uploadImages(activity, map, accessType, result)
                    }
                },
                ResultProducer {
                    // This second picker callback also answers with an empty map, so the caller
                    // still gets a reply on this path.
                    result.success(HashMap<String, Any?>())
                },
                false,
                false
        )
    }

    fun uploadImages(
        activity: AppCompatActivity,
        files: List<File>,
        accessType: Int,
        result: RemoteCall.Result
    ) {
        activity.lifecycleScope.launch {
            LoadingDialogHelper.instance.showLoading(activity, DensityUtils.getString(MessageIds.UPLOADING_IMAGE))
            // awaitAll keeps file order, so with three files where the second fails, images holds
            // two entries, for the first and third files.
            val deferred =
                files.map {
                    async(
                        SharedInstances.getSecondValue()
                    ) {
                        // a failed upload yields an empty path, which is filtered out below
                        try {
                            SimpleUpload.uploadImageFullResult(it, accessType).attachmentPath
                                ?: ""
                        } catch (e: Throwable) {
                            ""
                        }
                    }
                }.awaitAll().filter { it.isNotEmpty() }.map { UploadResult(it) }
            // Failures are caught inside each async block, so awaitAll does not throw here and the
            // dialog is dismissed after every upload settles.
            LoadingDialogHelper.instance.dismissLoading(activity)
            result.success(
                HashMap<String, Any?>().apply {
                    // The value is a list of UploadResult objects, which is empty when every
                    // upload failed.
                    this["images"] = deferred
                }
            )
        }
    }

    override fun method(): String = "uploadImage"

    @Keep
    data class UploadResult(var url: String? = null)
}
