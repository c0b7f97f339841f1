package com.youzan.mobile.zanim.picker.model

import android.app.Activity
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MimeType
import java.io.File
import java.util.concurrent.Executors

/**
 * Reads the device's media of one file type from MediaStore, newest first, grouped by folder. The
 * first folder returned holds everything. Videos longer than videoFilterTime seconds and files
 * bigger than mediaFilterSize bytes are left out (0 means no limit); GIFs only when isGif.
 */
class MediaLoader(
        private val activity: Activity,
        private val fileType: Int,
        private val isGif: Boolean,
        private val screening: Boolean,
        private val videoFilterTime: Int,
        private val mediaFilterSize: Long
) {

    interface LocalMediaLoadListener {
        fun loadComplete(folders: List<MediaFolder>)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadAllMedia(listener: LocalMediaLoadListener) {
        EXECUTOR.execute {
            val folders = try {
                group(query())
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<MediaFolder>()
            }
            mainHandler.post {
                if (!activity.isFinishing) listener.loadComplete(folders)
            }
        }
    }

    private fun query(): List<MediaEntity> {
        val result = mutableListOf<MediaEntity>()
        val uri = if (fileType == MimeType.ofAudio()) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Files.getContentUri("external")
        val selection = when (fileType) {
            MimeType.ofImage() -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
            MimeType.ofVideo() -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
            MimeType.ofAudio() -> null
            else -> "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?)"
        }
        val args = if (fileType == MimeType.ofAll()) arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()) else null
        val cursor: Cursor = activity.contentResolver.query(uri, PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC") ?: return result
        cursor.use {
            val pathIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val mimeIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val sizeIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val widthIndex = it.getColumnIndex(MediaStore.MediaColumns.WIDTH)
            val heightIndex = it.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
            val durationIndex = it.getColumnIndex(DURATION)
            while (it.moveToNext()) {
                val path = it.getString(pathIndex) ?: continue
                val mimeType = it.getString(mimeIndex) ?: MimeType.createImageType(path)
                val size = it.getLong(sizeIndex)
                val duration = if (durationIndex >= 0) it.getLong(durationIndex) else 0L
                if (!isGif && MimeType.isGif(mimeType)) continue
                if (mediaFilterSize > 0 && size > mediaFilterSize) continue
                if (videoFilterTime > 0 && MimeType.isVideo(mimeType) && duration > videoFilterTime * 1000L) continue
                if (screening && !File(path).exists()) continue
                result.add(MediaEntity.newBuilder()
                        .localPath(path)
                        .mimeType(mimeType)
                        .fileType(MimeType.getFileType(mimeType))
                        .size(size)
                        .duration(duration)
                        .width(if (widthIndex >= 0) it.getInt(widthIndex) else 0)
                        .height(if (heightIndex >= 0) it.getInt(heightIndex) else 0)
                        .build())
            }
        }
        return result
    }

    private fun group(media: List<MediaEntity>): List<MediaFolder> {
        if (media.isEmpty()) return emptyList()
        val byFolder = LinkedHashMap<String, MediaFolder>()
        for (entity in media) {
            val parent = File(entity.localPath).parentFile ?: continue
            val folder = byFolder.getOrPut(parent.absolutePath) {
                MediaFolder(parent.name, parent.absolutePath, entity.localPath)
            }
            folder.getImages().add(entity)
        }
        val all = MediaFolder(ALL_FOLDER_NAME, "", media.first().localPath)
        all.setImages(media)
        return listOf(all) + byFolder.values.sortedByDescending { it.imageNumber }
    }

    companion object {
        const val ALL_FOLDER_NAME = "全部"
        private const val DURATION = "duration"
        private val PROJECTION = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                DURATION)
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
