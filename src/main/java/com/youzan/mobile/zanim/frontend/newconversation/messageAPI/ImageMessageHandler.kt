/*
 * Sends a local image. The payload's string form is used as a file path, turned into a content Uri
 * through FileProvider, and passed to the sender as media.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

import androidx.core.content.FileProvider

import java.io.File

class ImageMessageHandler : IMMessageHandler {

    override val messageType: String
        get() = "image"

    override fun handler(context: MessageContext, item: IMMessageQueueItem) {
        val imgFile = File(item.data.toString())
        // The authority is the package name plus .zanim.fileprovider. getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths,
        // and !! throws when the Context is null.
        val uri = FileProvider.getUriForFile(
            context.context!!,
            context.context!!.applicationInfo.packageName + ".zanim.fileprovider", imgFile
        )
        context.messageSender!!.sendMediaMessage(uri, messageType)
    }
}
