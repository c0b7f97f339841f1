/*
 * Holds one home-page guide task as a Serializable value whose fields are all nullable and all
 * have defaults, so it can be built with no arguments.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

//首页顶部引导Dto
@Keep
data class TaskDTO(
    val taskId: Long? = 0,//任务ID
    val taskStatus: Int? = 1,
    val taskType: Int? = 0,
    val title: String? = null,
    val subTitle: String? = null,
    val buttonTitle: String? = null,
    val scoreDesc: String? = null,
    val target: String? = null,
) : Serializable {
    companion object {
        /**
         * A fixed string that callers can compare with target; nothing in this class checks target
         * against it.
         */
        const val TARGET_TYPE = "scrollToBottom"
    }
}
