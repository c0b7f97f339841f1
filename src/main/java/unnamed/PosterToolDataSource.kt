/*
 * Backs a poster tool with two network calls: a sensitive-word check run through the base class's
 * execute helper, and a QR-code image upload on an IO coroutine.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File

class PosterToolDataSource(c: LoadingHost) : BaseDataSource<SensitiveWordApi>(c, SensitiveWordApi::class.java) {

    fun sensitiveWordDetection(content: String, callback: ResultCallback<Boolean>): Job {
        return execute(false, callback) {
            // Hands the coroutine continuation straight to the API method, so a suspend call can
            // run inside the execute block.
            suspendCoroutineUninterceptedOrReturn { data.detectSensitiveWord(content, it) }
        }
    }

    fun uploadQRCode(path: String, callback: ResultCallback<String?>) {
        lifecycleSupportedScope.launch(ioDispatcher) {
            runCatching {
                val url = SimpleUpload.uploadImage(File(path))
                callback.onSuccess(url)
            }.onFailure {
                it.printStackTrace()
                // A failed upload is reported through onSuccess with null, so callers must treat a
                // null URL as the error case.
                callback.onSuccess(null)
            }
        }
    }
}
