/*
 * Runs GuideApi requests through BaseDataSource's execute and passes each caller's callback along.
 * The QR code upload takes two steps on the I/O dispatcher: SimpleUpload uploads the image file,
 * then the remote path it returns is submitted through the API.
 */
package unnamed

import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * desc   : 引导页数据源
 */
class GuideDataSource(loadingHost: LoadingHost?) :
    BaseDataSource<GuideApi>(loadingHost, GuideApi::class.java) {

    /**
     * 查询群助手配置
     */
    fun queryAddGroupSetting(callBack: ResultCallback<AddGroupHelperSettingBean?>): Job {
        return execute(false, callBack) { data.queryAddGroupSetting() }
    }

    /**
     * 更新开关或者文案
     */
    fun updateSwitchOrText(
        state: Int,
        textType: Int,
        text: String?,
        callBack: ResultCallback<Boolean>
    ): Job {
        // The method takes state before textType, but the API call receives textType first, then
        // state, then text.
        return execute(false, callBack) { data.updateSwitchOrText(textType, state, text) }
    }

    /**
     * 上传二维码图片
     */
    fun uploadQRCode(path: String, callBack: ResultCallback<Int>) {
        lifecycleSupportedScope.launch(ioDispatcher) {
            try {
                val file = File(path)
                val remotePath = SimpleUpload.uploadImage(file)
                execute(false, callBack) {
                    data.submitQRCode(remotePath)
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine still stops. Any other failure is
                // thrown again inside execute's block, so it takes the same path as a failing API
                // call.
                if (throwable is CancellationException) throw throwable
                throwable.printStackTrace()
                execute(false, callBack) { throw throwable }
            }
        }
    }
}
