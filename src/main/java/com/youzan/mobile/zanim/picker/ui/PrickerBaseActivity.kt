package com.youzan.mobile.zanim.picker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption

/**
 * What the picker screens share: the session's MediaOption (from the intent) spelled out as
 * fields, a loading dialog, and processMedia, which returns the picked media to the caller.
 */
open class PrickerBaseActivity : AppCompatActivity() {

    protected lateinit var mContext: Context
    protected lateinit var option: MediaOption
    protected var themeColor: Int = MediaOption.THEME_DEFAULT
    protected var spanCount: Int = 4
    protected var fileType: Int = 0
    protected var isGif: Boolean = true
    protected var screening: Boolean = false
    protected var videoFilterTime: Int = 0
    protected var mediaFilterSize: Long = 0
    protected var enableCamera: Boolean = true
    protected var maxSelectNum: Int = 9
    protected var minSelectNum: Int = 0
    protected var mediaList: MutableList<MediaEntity> = mutableListOf()

    private var loadingDialog: ZanImLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        option = intent?.getParcelableExtra(MediaOption.EXTRA_OPTION) ?: MediaOption()
        themeColor = option.theme
        spanCount = option.spanCount
        fileType = option.fileType
        isGif = option.isGif
        screening = option.screening
        videoFilterTime = option.videoFilterTime
        mediaFilterSize = option.mediaFilterSize
        enableCamera = option.enableCamera
        maxSelectNum = option.maxPickNumber
        minSelectNum = option.minPickNumber
        mediaList = option.pickedMediaList.toMutableList()
        super.onCreate(savedInstanceState)
    }

    protected fun tintDrawable(resId: Int, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(this, resId) ?: return null
        return DrawableCompat.wrap(drawable).mutate().also { DrawableCompat.setTint(it, color) }
    }

    protected fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showLoadingDialog() {
        if (isFinishing) return
        val dialog = loadingDialog ?: ZanImLoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    protected fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Returns the picked media (PictureMedia.result reads them) and closes the picker.
     */
    protected fun processMedia(list: List<MediaEntity>) {
        dismissLoadingDialog()
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(MediaOption.EXTRA_RESULT, ArrayList(list)))
        finish()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }
}
