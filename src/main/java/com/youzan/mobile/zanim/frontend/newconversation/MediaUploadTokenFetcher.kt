/*
 * Maps a VideoResponse to a two-element list, the image token first and the video token second,
 * always in that order.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.VideoResponse

internal object MediaUploadTokenFetcher : io.reactivex.functions.Function<VideoResponse, List<String>> {

    override fun apply(response: VideoResponse): List<String> {
        val token = response.token
        return listOf(token.imageToken, token.videoToken)
    }
}
