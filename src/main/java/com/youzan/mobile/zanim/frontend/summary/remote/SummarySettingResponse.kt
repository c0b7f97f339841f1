/*
 * Reads the three switches for consultation summaries: whether summarizing is on, and whether the
 * timeout and quit prompts appear.
 */
package com.youzan.mobile.zanim.frontend.summary.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

class SummarySettingResponse : BaseResponse() {

    @SerializedName("response")
    lateinit var settings: Settings

    /**
     * Each flag stays false when its JSON key is absent.
     */
    data class Settings(
            @SerializedName("consult_summarize_enabled")
            val consultSummarizeEnabled: Boolean,
            @SerializedName("timeout_prompt_enabled")
            val timeoutPromptEnabled: Boolean,
            @SerializedName("quit_prompt_enabled")
            val quitPromptEnabled: Boolean
    )

}
