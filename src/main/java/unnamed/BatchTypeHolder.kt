/*
 * Keeps one process-wide value that stays until replaced; setType(null) clears it, after which
 * getType returns null.
 */
package unnamed

import com.zendador.max.goods.video.data.VideoWindowBatchType

/**
 * The kind of the Channels showcase's batch task last started (one-key add, batch add, batch
 * remove), kept so the showcase's progress bar can name it while the task runs.
 */
object BatchTypeHolder {
    private var type: VideoWindowBatchType? = null

    /**
     * JvmStatic lets Java call these on the class without going through INSTANCE.
     */
    @JvmStatic
    fun getType(): VideoWindowBatchType? = type

    @JvmStatic
    fun setType(type: VideoWindowBatchType?) {
        this.type = type
    }
}
