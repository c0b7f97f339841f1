/*
 * register adds one async handler to the shared dispatcher, and the handler object itself supplies
 * the method name it is filed under.
 */
package unnamed

import com.zendador.max.common.webview.js.common.JsCallUploadImage

/**
 * Registers the image-upload bridge call (uploadImage) on the shared dispatcher at start (the Router task).
 */
object AssetDetailIconService_Impl {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(JsCallUploadImage, JsCallUploadImage.method())
    }
}
