/*
 * Shows a mini-program QR code image and lets the user save it to the gallery. The image URL and a
 * type come from query parameters of the intent's data URI. The type picks the title text, and the
 * save button reloads the same URI as a bitmap, whose listener inserts it into the media store and
 * reports the result in a toast. The toolbar's up button closes the screen.
 */
package com.youzan.mobile.zanim.frontend.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * 小程序二维码展示界面
 *
 */
class WeappQRCodePresentActivity : IMBaseActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var qrcode: ImageView
    private lateinit var save: Button
    private lateinit var title: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zanim_activity_weapp_qrcode)
    }

    /**
     * Suppressed because the future returned by Glide's `submit()` is deliberately ignored; the
     * result arrives through `listener`.
     */
    @SuppressLint("CheckResult")
    override fun onContentChanged() {
        super.onContentChanged()
        toolbar = findViewById(R.id.toolbar)
        qrcode = findViewById(R.id.iv_qrcode)
        title = findViewById(R.id.tv_title)
        save = findViewById<Button>(R.id.btn_save)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val data = intent.data
        // The QR image address and its type are read as query parameters of the launching intent's
        // data URI.
        val url = data.getQueryParameter("url")
        val type = data.getQueryParameter("type")
        val uri = Uri.parse(url)
        Glide.with(qrcode)
                .load(uri)
                .into(qrcode)
        // Any type other than "shop", including a missing one, gets the goods title.
        if (type == "shop") {
            title.setText(R.string.zanim_scan_to_view_shop)
        } else {
            title.setText(R.string.zanim_scan_to_view_goods)
        }
        // Each tap starts a fresh Glide load of the same URI with no target; saving happens in
        // `listener` when the bitmap is ready.
        save.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            Glide.with(save.context)
                    .asBitmap()
                    .listener(listener)
                    .load(uri)
                    .submit()
        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Although declared below `onContentChanged`, this property is set when the activity is
     * constructed, so it already exists when the save button is tapped.
     */
    private val listener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            resource?.let {
                val id = MediaStore.Images.Media.insertImage(contentResolver,
                        it, "qrcode", "qrcode for acme")
                // `insertImage` returns the new entry's URI string, or an empty or null value when
                // the insert fails, and that picks the toast shown.
                if (TextUtils.isEmpty(id)) {
                    Toast.makeText(this@WeappQRCodePresentActivity, R.string.zanim_image_save_failed, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@WeappQRCodePresentActivity, R.string.zanim_image_save_successfully, Toast.LENGTH_SHORT).show()
                }
            }
            // Returning false leaves the request to finish normally; a failed load shows no
            // message.
            return false
        }
    }
}
