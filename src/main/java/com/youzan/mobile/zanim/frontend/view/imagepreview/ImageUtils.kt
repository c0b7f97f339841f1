package com.youzan.mobile.zanim.frontend.view.imagepreview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.zanim.frontend.conversation.remote.DownloadAPI
import com.youzan.mobile.zanim.util.DownloadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

object ImageUtils {
    @SuppressLint("CheckResult")
    fun saveImageToGallery(context: Context, url: String?) {
        url?:return
        // content URI 不是网络地址，不下载
        if (url.startsWith("content://")) {
            return
        }
        // 暂不支持GIF图片保存
        if (url.endsWith(".gif")) {
            Toast.makeText(context, "暂不支持保存GIF图片", Toast.LENGTH_SHORT).show()
            return
        }

        // The path is built once before subscribing, so the map step and the success handler refer
        // to the same file; the millisecond timestamp keeps names distinct between calls.
        val rootPath = Environment.getExternalStorageDirectory().toString() + "/youzan/IM/download/image/"
        val fileName = "save_image_${System.currentTimeMillis()}.png"
        val path = rootPath + fileName
        CarmenServiceFactory.createOauthEntry(DownloadAPI::class.java)
            .downloadPicFromNet(url!!)
            .map{
                val file1 = File(rootPath)
                file1.mkdirs()
                val file = File(path)
                file.createNewFile()
                DownloadUtils.streamToFile(path, it.byteStream())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                try {
                    MediaStore.Images.Media.insertImage(context.contentResolver, path, fileName, null)
                    val uri = Uri.fromFile(File(path))
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // This toast is shown after the try block whether or not insertImage threw an
                // IOException.
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
            }, {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()

            })

    }
}
