/*
 * Binds a chat message that carries a file, showing the sender avatar, a type icon, the file name
 * and a readable size, and opening the file on tap. setup reads the name and size from the
 * message's extra JSON and the file URL from its content. When parsing fails it falls back to an
 * empty name and "0B". A tap either starts FileDownloadActivity with a FileInfo when no local copy
 * is found for the URL, or asks for storage write permission and then previews the found file.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.google.gson.JsonObject
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.filepreview.FileDownloadActivity
import com.youzan.mobile.zanim.frontend.filepreview.FileInfo
import com.youzan.mobile.zanim.frontend.filepreview.IMFileDownloadManager
import com.youzan.mobile.zanim.frontend.filepreview.IMFilePreviewManager
import com.youzan.mobile.zanim.frontend.permission.PermissionManager
import com.youzan.mobile.zanim.frontend.permission.PermissionRequest

/**
 * isSelf picks which avatar loader setup uses, and shouldShowUnread is fixed to false for this
 * holder.
 */
class MessageFileViewHolder(
    itemView: View,
    private val isSelf: Boolean,
    private val userSelect: ((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView) {

    private val avatar = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    private val ivFileType = itemView.findViewById<ImageView>(R.id.iv_file_type)
    private val tvFileName = itemView.findViewById<AppCompatTextView>(R.id.tv_file_name)
    private val tvFileSize = itemView.findViewById<AppCompatTextView>(R.id.tv_file_size)
    internal val layoutContent = itemView.findViewById<ViewGroup>(R.id.layout_content)
    override var shouldShowUnread = false


    override fun setup(entity: MessageEntity) {
        val senderAvatar = entity.message.senderAvatar
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(senderAvatar)
        }
        val content = entity.message.content
        // extra carries the file's size and name as JSON
        val extra = "${entity.message.extra}"
        var fileName = ""
        var fileSize = "0B"
        // When extra is empty the defaults stay, so the row shows no name, "0B" and whatever cover
        // getFileCoverByFileType returns for an empty name.
        if (!TextUtils.isEmpty(extra)) {
            // Any parse failure is swallowed. Because the size is converted before the name is
            // read, a failure on filename leaves a real size beside an empty name.
            try {
                val jsonObject = Factory.get().gson.fromJson(extra, JsonObject::class.java)
                // A missing filesize key yields 0L; for {"filesize":2048,"filename":"a.pdf"} the
                // raw 2048 goes to displayFileSize and "a.pdf" becomes the name used for the icon
                // and the type check.
                val size = jsonObject.get("filesize")?.asLong ?: 0L
                fileSize = IMFilePreviewManager.displayFileSize(size)
                fileName = jsonObject.get("filename")?.asString ?: ""
            } catch (e: Exception) {
            }
        }

        ivFileType.setImageResource(IMFilePreviewManager.getFileCoverByFileType(fileName))
        tvFileSize.text = fileSize
        tvFileName.text = fileName

        // The listener is replaced on every setup so a recycled holder captures this message's
        // content, name and size.
        layoutContent.setOnClickListener {
            // Taps do nothing when content holds no URL or the file type of the name is not
            // supported.
            if (!TextUtils.isEmpty(content) && IMFilePreviewManager.supportFileType(fileName)) {
                IMFileDownloadManager.setup(layoutContent.context)
                // An empty path means no local file was found for this URL, which selects the
                // download screen; otherwise the found path goes into FileInfo for preview.
                val filePath = IMFilePreviewManager.findFileByUrl(content)
                val file = FileInfo(fileSize, fileName, filePath, content)
                if (TextUtils.isEmpty(filePath)) {
                    val fileDownloadIntent = Intent(layoutContent.context, FileDownloadActivity::class.java)
                    fileDownloadIntent.putExtra(IMFilePreviewManager.FILE_INFO, file)
                    layoutContent.context.startActivity(fileDownloadIntent)
                } else {
                    // Preview is not started directly; it runs from the lambda handed to
                    // PermissionRequest together with the write-storage permission and its two
                    // message strings.
                    PermissionManager.requestPermission(
                        layoutContent.context,
                        PermissionRequest(
                            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            R.string.zanim_file_storage_permission_desc,
                            R.string.zanim_file_storage_permission_denied,
                            {
                                IMFilePreviewManager.previewFile(layoutContent.context, file)
                            }
                        )
                    )
                }
            }
        }
    }
}
