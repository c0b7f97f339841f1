package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of an "evaluation_miniprogrampage" message: a mini-program card inviting an evaluation.
 */
@Keep
data class MiniProgramEvaluation(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("cover")
        val cover: String? = null,
        @SerializedName("path")
        val path: String? = null
)
