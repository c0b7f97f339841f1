/*
 * Uploads a video in two stages: it fetches an upload signature from the server, then hands the
 * files to TencentUploader, whose callbacks finish the job. start() runs startInternal in a
 * background coroutine, and any non-zero server or publish code is reported through notifyError.
 * onStateChanged builds a VideoUploadResp from the publish result and the stored videoDto. For
 * record object type 5 it confirms completion with the server before calling onSuccess. Every
 * listener notification is posted to the main thread and walks the listeners list under its lock,
 * the same lock addListener takes.
 */
package unnamed

import com.zendador.mobile.videoupload.VideoUploadRequest
import com.zendador.mobile.videoupload.VideoUploadResp
import com.zendador.mobile.videoupload.tencent.bean.StartUploadVideoDTO
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TencentVideoUploadTask(private val request: VideoUploadRequest) : TransferListener,
    Startable<VideoUploadRequest.UploadCallback> {

    private val videoApi = VideoUploadManager.logger
    private val publisher = TencentUploader(AppHelper.INSTANCE.application, "independence_android")

    @Volatile
    private var cancelled = false
    /**
     * Set by startInternal only after a successful token request; if it is still unset at
     * completion, the id falls back to 0 and taskId and taskType stay null.
     */
    private var videoDto: StartUploadVideoDTO? = null
    private val listeners = mutableListOf<VideoUploadRequest.UploadCallback>()

    init {
        // Registering here routes the publisher's callbacks to onStateChanged and onProgress2 for
        // this task.
        publisher.registerListener(this)
    }

    /**
     * The codes used are -1 for the token request, -2 for a cancelled task, -3 for publishing and
     * -4 for the completion request.
     */
    private fun notifyError(code: Int, msg: String? = null, throwable: Throwable? = null) {
        AppHelper.INSTANCE.runOnMainThread {
            synchronized(listeners) {
                listeners.forEach { it.onFailure(code, msg, throwable) }
            }
        }
    }

    override fun onStateChanged(result: PublishResult) {
        // Code 0 means the publish succeeded; any other code becomes error -3 carrying the
        // publisher's code.
        if (result.code == 0) {
            completeVideoUpload(result)
        } else {
            notifyError(-3, "publish Complete error, code=${result.code}, code=${result.msg}")
        }
    }

    override fun onProgress2(uploadBytes: Long, totalBytes: Long) {
        dispatchProgress(uploadBytes, totalBytes)
    }

    private fun dispatchProgress(uploadBytes: Long, totalBytes: Long) {
        AppHelper.INSTANCE.runOnMainThread {
            synchronized(listeners) {
                listeners.forEach { it.onProgress(uploadBytes, totalBytes) }
            }
        }
    }

    private fun dispatchStart() {
        AppHelper.INSTANCE.runOnMainThread {
            synchronized(listeners) {
                listeners.forEach { it.onStart() }
            }
        }
    }

    private fun completeVideoUpload(sr: PublishResult) {
        val resp = VideoUploadResp()
        resp.id = videoDto?.id ?: 0
        resp.taskId = videoDto?.taskId
        resp.taskType = videoDto?.taskType
        resp.fileId = sr.fileId
        resp.videoUrl = sr.videoUrl
        resp.coverUrl = sr.coverUrl
        resp.recordObjectType = request.recordObjectType
        resp.bizType = request.bizType
        resp.bizInfo = request.bizInfo
        // Record object type 5 needs a completion request to the server before listeners are told
        if (request.recordObjectType != 5) {
            dispatchComplete(resp)
            return
        }
        // An exception or a non-zero code from the completion request becomes error -4, and
        // onSuccess is never called for that upload.
        AppScopes.scope.launch {
            val srp: NodeRsp<Boolean> = try {
                // The continuation is handed straight to the callback-style API; its return value
                // is either the result or a suspension marker, and a failure resumed into it is
                // thrown here and caught below.
                suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean>> { videoApi.completeVideoUpload(resp, it) }
            } catch (ex: Exception) {
                notifyError(-4, "completeVideoUpload 请求失败", ex)
                return@launch
            }
            if (srp.code != 0) {
                notifyError(-4, "completeVideoUpload 请求失败")
                return@launch
            }
            dispatchComplete(resp)
        }
    }

    private fun dispatchComplete(resp: VideoUploadResp) {
        AppHelper.INSTANCE.runOnMainThread {
            synchronized(listeners) {
                listeners.forEach { it.onSuccess(request, resp) }
            }
        }
    }

    fun addListener(t: VideoUploadRequest.UploadCallback) {
        synchronized(listeners) {
            // Duplicates are skipped, so each callback gets each event once.
            if (!listeners.contains(t)) {
                listeners.add(t)
            }
        }
    }

    private suspend fun startInternal() {
        val srs: NodeRsp<StartUploadVideoDTO> = try {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<StartUploadVideoDTO>> { videoApi.getUploadToken(request.recordObjectType, request.bizType, request.bizInfo, it) }
        } catch (exc: Exception) {
            notifyError(-1, "startShortVideoUpload 请求失败", exc)
            return
        }
        val startResp: StartUploadVideoDTO? = srs.data
        if (srs.code != 0) {
            notifyError(-1, "startShortVideoUpload resp code=${srs.code}, msg=${srs.msg}")
            return
        }
        // 记录临时状态
        videoDto = startResp
        // 腾讯上传
        val p = PublishParams()
        // The id of a successful response is sent to the publisher as a string, together with its
        // signature.
        p.uploadSign = startResp!!.uploadSign
        p.id = startResp.id.toString()
        p.videoPath = request.videoPath
        p.coverPath = request.coverPath
        p.singleFile = true
        val res: Int = publisher.publish(p)
        // A non-zero result means the files were never submitted, so no start event follows.
        if (res != 0) {
            //提交失败
            notifyError(-3, "publishVideo failed, code=${res}")
            return
        }
        // onStart fires only after publish accepted the files; success or failure arrives later
        // through onStateChanged.
        dispatchStart()
    }

    override fun start() {
        if (cancelled) {
            // A cancelled task reports -2 at once and never contacts the server.
            notifyError(-2, "task is cancelled")
            return
        }
        AppScopes.scope.launch(SharedInstances.secondValue) {
            startInternal()
        }
    }

}
