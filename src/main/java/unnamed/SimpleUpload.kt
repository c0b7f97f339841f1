/*
 * Uploads a local image in two suspended network steps: it first requests an upload token for a
 * private or public scene, then posts the file and the token as a multipart form. Both public
 * methods run the same sequence. Before throwing UploadException, each logs a QiniuUploadLog whose
 * errorCode marks the failing stage: 100 for a missing file or a directory, 101 for the token step
 * and 102 for the upload step. On success they differ only in what they return: the attachment
 * path, or the whole upload response data.
 */
package unnamed

import com.zendador.log.Luke
import com.zendador.max.upload.bean.ImageToken
import com.zendador.max.upload.bean.QiniuUploadLog
import com.zendador.max.upload.bean.UploadImgRsp
import com.zendador.remote.response.NodeRsp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 *  简单的上传方法
 */
object SimpleUpload {

    /**
     * Created once, when the object is first used; both methods share this client for the token
     * and upload calls.
     */
    private val api: UploadApi = ApiFactory2.instance.create(UploadApi::class.java)

    class UploadException(code: Int, message: String) : Exception()

    /**
     *  上传图片
     *  @param scenes 2：私有，其他：公开
     */
    @Throws(UploadException::class)
    suspend fun uploadImage(file: File, scenes: Int = 1, sceneType: Int = 1): String {
        // Checked before any network call, so a missing path or a directory fails at once with
        // code 100.
        if (!file.exists() || file.isDirectory) {
            val log = QiniuUploadLog()
            log.errorCode = 100
            Luke.verbose("QiniuUpload", log)
            throw UploadException(100, "file not exists")
        }
        // Only scenes == 2 selects the private token type; the default of 1, or any other value,
        // selects the public one.
        val tokenType = if (scenes == 2) {
            "igclient_private"
        } else {
            "igclient_public"
        }
        // Suspends until the token call completes; any exception it raises is logged with code 101
        // and replaced by UploadException, so callers see UploadException rather than the original
        // exception.
        val tokenResp = try {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<ImageToken>> { api.getUploadToken(scenes, sceneType, tokenType, it) }
        } catch (e: Exception) {
            val log = QiniuUploadLog()
            log.errorCode = 101
            log.exception = e
            Luke.verbose("QiniuUpload", log)
            throw UploadException(101, "get qiniu token failed")
        }
        // A call that returns normally can still fail: a non-zero code, or a null or empty token,
        // is treated like a failed call and also logs the server's code and msg.
        if (tokenResp.code != 0 || tokenResp.data.token.isNullOrEmpty()) {
            val log = QiniuUploadLog()
            log.errorCode = 101
            log.errorMsg = "resp code: ${tokenResp.code}, msg: ${tokenResp.msg}"
            Luke.verbose("QiniuUpload", log)
            throw UploadException(101, "get qiniu token failed")
        }
        // Cannot be null here, because the check above rejects a null or empty token.
        val token = tokenResp.data.token!!
        val fileRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart =
            MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        val tokenRequestBody = token.toRequestBody("text/plain".toMediaTypeOrNull())
        val tokenPart = MultipartBody.Part.createFormData("token", null, tokenRequestBody)
        val imgResult = try {
            // Suspends until the upload call returns; any exception is logged with code 102 and
            // rethrown as UploadException.
            suspendCoroutineUninterceptedOrReturn<NodeRsp<UploadImgRsp>> { UploadApi.UploadApiDefaults.`uploadImg$default`(api, filePart, tokenPart, null, it, 4, null) }
        } catch (e: Exception) {
            val log = QiniuUploadLog()
            log.errorCode = 102
            log.exception = e
            Luke.verbose("QiniuUpload", log)
            throw UploadException(102, "upload to qiniu failed")
        }
        val remoteUrl = imgResult.data.attachmentPath
        // The upload counts as successful only with code 0 and a non-empty attachmentPath; for
        // example, code 0 with an empty path still throws with code 102.
        if (imgResult.code != 0 || remoteUrl.isNullOrEmpty()) {
            val log = QiniuUploadLog()
            log.errorCode = 102
            log.errorMsg = "resp code: ${imgResult.code}, msg: ${imgResult.msg}"
            Luke.verbose("QiniuUpload", log)
            throw UploadException(102, "upload to qiniu failed")
        }
        // Smart-cast to non-null, because isNullOrEmpty rejected null above.
        return remoteUrl
    }

    /**
     * Repeats every check and call of uploadImage step for step, so a change to the steps of one
     * method must be mirrored in the other to keep them alike. It still requires a non-empty
     * attachmentPath before it returns.
     */
    @Throws(UploadException::class)
    suspend fun uploadImageFullResult(file: File, scenes: Int = 1, sceneType: Int = 1): UploadImgRsp {
        if (!file.exists() || file.isDirectory) {
            val log = QiniuUploadLog()
            log.errorCode = 100
            Luke.verbose("QiniuUpload", log)
            throw UploadException(100, "file not exists")
        }
        val tokenType = if (scenes == 2) {
            "igclient_private"
        } else {
            "igclient_public"
        }
        val tokenResp = try {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<ImageToken>> { api.getUploadToken(scenes, sceneType, tokenType, it) }
        } catch (e: Exception) {
            val log = QiniuUploadLog()
            log.errorCode = 101
            log.exception = e
            Luke.verbose("QiniuUpload", log)
            throw UploadException(101, "get qiniu token failed")
        }
        if (tokenResp.code != 0 || tokenResp.data.token.isNullOrEmpty()) {
            val log = QiniuUploadLog()
            log.errorCode = 101
            log.errorMsg = "resp code: ${tokenResp.code}, msg: ${tokenResp.msg}"
            Luke.verbose("QiniuUpload", log)
            throw UploadException(101, "get qiniu token failed")
        }
        val token = tokenResp.data.token!!
        val fileRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart =
            MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        val tokenRequestBody = token.toRequestBody("text/plain".toMediaTypeOrNull())
        val tokenPart = MultipartBody.Part.createFormData("token", null, tokenRequestBody)
        val imgResult = try {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<UploadImgRsp>> { UploadApi.UploadApiDefaults.`uploadImg$default`(api, filePart, tokenPart, null, it, 4, null) }
        } catch (e: Exception) {
            val log = QiniuUploadLog()
            log.errorCode = 102
            log.exception = e
            Luke.verbose("QiniuUpload", log)
            throw UploadException(102, "upload to qiniu failed")
        }
        val remoteUrl = imgResult.data.attachmentPath
        if (imgResult.code != 0 || remoteUrl.isNullOrEmpty()) {
            val log = QiniuUploadLog()
            log.errorCode = 102
            log.errorMsg = "resp code: ${imgResult.code}, msg: ${imgResult.msg}"
            Luke.verbose("QiniuUpload", log)
            throw UploadException(102, "upload to qiniu failed")
        }
        // Returns the whole response data, whose attachmentPath was already checked above.
        return imgResult.data
    }

}
