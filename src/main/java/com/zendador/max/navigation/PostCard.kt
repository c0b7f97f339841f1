/*
 * Carries one navigation request (context, link as string and Uri, extras, request code, flags,
 * animation ids and an optional target) and passes its launch fields to Navigator2.
 */
package com.zendador.max.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import unnamed.Navigator2

@Keep
data class PostCard(
    val context: Context, val url: String, var uri: Uri, val bundle: Bundle = Bundle(),
    val requestCode: Int = -1, val flag: Int = -1, val enterAnim: Int = -1, val exitAnim: Int = -1,
    var target: Any? = null,
) {
    /**
     * Activity/Fragment startActivity()
     */
    fun startActivity(intent: Intent) {
        // Only a Fragment target is forwarded; anything else, including the Context that
        // fromIntent stores, becomes null.
        Navigator2.instance.startNavigation(
            context,
            intent,
            requestCode,
            enterAnim,
            exitAnim,
            target as? Fragment
        )
    }

    companion object {
        fun fromIntent(
            context: Context,
            intent: Intent,
            requestCode: Int = -1
        ): PostCard? =
            intent.data?.let {
                // Returns null when the intent has no data Uri; missing extras fall back to an
                // empty Bundle.
                PostCard(
                    context,
                    it.toString(),
                    it,
                    intent.extras ?: Bundle(),
                    requestCode,
                    intent.flags,
                    enterAnim = -1,
                    exitAnim = -1,
                    context
                )
            }
    }
}
