/*
 * Shows a single photo full screen and lets the user save it to the gallery. The URL and an
 * optional thumbnail rectangle come in through intent extras. Glide loads the URL into a PhotoView
 * and keeps the decoded bitmap, and the long-press popup and the save button both need that bitmap
 * before they do anything. The container grows from the thumbnail rectangle into its laid-out
 * bounds on entry, and `finish` shrinks it back before the activity really closes. A custom
 * attacher, put into the PhotoView by reflection, records where the finger went down so the popup
 * can appear there.
 */
package com.youzan.mobile.zanim.frontend.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.github.chrisbanes.photoview.PhotoView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.toBuilder
import com.youzan.mobile.zanim.frontend.view.ListPopupWindow

import java.io.File
import java.io.FileOutputStream

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.github.chrisbanes.photoview.PhotoViewAttacher

class ViewPhotoActivity : AppCompatActivity() {
    private lateinit var photoView: PhotoView
    private lateinit var closeView: View
    private lateinit var saveView: View
    /**
     * Set only by Glide's success callback, so it stays null until the image has loaded;
     * long-press and save do nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Rectangle the container animates from on entry and back to on exit; when absent, the
     * animation uses an all-zero rectangle.
     */
    private var previewFrame: Rect? = null
    private var touchX: Float = 0F
    private var touchY: Float = 0F

    /**
     * Replaces PhotoView's private `attacher` field with the subclass below, so that `showDialog`
     * can later cast `photoView.attacher` and read the touch point; this must run before any
     * long-press.
     */
    private fun initAttacher(imageView: PhotoView) {
        val attacher = CustomePhotoAttacher(imageView)
        val mAttacherField = PhotoView::class.java.getDeclaredField("attacher")
        mAttacherField.isAccessible = true
        mAttacherField.set(imageView, attacher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zanim_activity_view_photo)
    }

    /**
     * Called once `setContentView` has inflated the layout, so every `findViewById` below finds
     * its view.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        photoView = findViewById(R.id.photoview)
        closeView = findViewById(R.id.close)
        saveView = findViewById(R.id.btn_save_pic)
        initAttacher(photoView)
        photoView.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            finish()
        }
        val intent = intent
        // A missing or non-string extra becomes an empty string, which Glide is still asked to
        // load.
        val url = intent?.extras?.get(KEY_URL) as? String ?: ""
        val frame = intent?.extras?.get(KEY_FRAME) as? Rect

        previewFrame = frame

        val uri = if (url.startsWith("content")) {
            Uri.parse(url)
        } else {
            val uri = Uri.parse(url)
            uri.toBuilder().apply {
                path(uri.path + "!200x200.jpg")
                fragment(null)
            }.build()
        }

        // Returning false from both callbacks lets Glide go on to put the result into the
        // PhotoView; success also stores the bitmap for later saving.
        val requestListener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                    dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                bitmap = resource
                return false
            }
        }
        Glide.with(photoView)
                .asBitmap()
                .listener(requestListener)
                .load(Uri.parse(url))
                .into(photoView)

        closeView.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            finish()
        }

        // Consumes the long-press by returning true only when a bitmap exists to save; otherwise
        // it returns false and lets the event go on.
        photoView.setOnLongClickListener {
            bitmap?.let {
                showDialog()
                return@setOnLongClickListener true
            } ?: return@setOnLongClickListener false
        }

        saveView.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            bitmap?.let {
                saveBitmap()
            }
        }

        // 进入动画
        val container = findViewById<View>(R.id.container)
        val vto = container.viewTreeObserver
        val frameRect = RectF()
        previewFrame?.let {
            frameRect.set(it)
        }
        // Runs once, just before the first frame, when the container already has its final
        // position and size to animate towards.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (container.viewTreeObserver.isAlive) {
                    container.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // If the frame were (100, 200, 300, 500), the container would start at x=100,
                // y=200 with size 200×300 and grow to its laid-out bounds over 200 ms.
                val x = ObjectAnimator.ofFloat(container, "x", frameRect.left, container.x)
                val y = ObjectAnimator.ofFloat(container, "y", frameRect.top, container.y)
                val width = ValueAnimator.ofInt(frameRect.width().toInt(), container.width)
                width.addUpdateListener {
                    container.layoutParams.width = it.animatedValue as Int
                    container.requestLayout()
                }
                val height = ValueAnimator.ofInt(frameRect.height().toInt(), container.height)
                height.addUpdateListener {
                    container.layoutParams.height = it.animatedValue as Int
                    container.requestLayout()
                }
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(x, y, width, height)
                animatorSet.duration = 200
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.start()

                // Returning false cancels this drawing pass, so the full-size layout is never
                // shown before the animation starts.
                return false
            }
        })
    }

    /**
     * 保存图片
     */
    private fun saveBitmap() {
        // Writes the bitmap into an `acme` folder on external storage and registers it with the
        // gallery. An exception in either the write or the registration returns early, with no
        // toast and with the save button still shown.
        val sdcard = Environment.getExternalStorageDirectory()
        val albumDir = File(sdcard, "acme")
        if (!albumDir.exists()) {
            albumDir.mkdir()
        }
        // The file name is the current epoch milliseconds plus ".jpg", so each save writes a new
        // file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(albumDir, fileName)
        // Get the file output stream
        try {
            val stream = FileOutputStream(file)
            // Compress into jpeg format image with quality 100
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Stored in the database
        try {
            // Adds a gallery entry built from the file just written, using the file name as the
            // title.
            val insert = MediaStore.Images.Media.insertImage(this
                    .contentResolver, file.absolutePath,
                    fileName, null)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Notify the Gallery
        val uri = Uri.fromFile(file)
        // Asks the media scanner to index the new file so that gallery apps can see it.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        sendBroadcast(intent)
        // Tips of saving image successfully
        Toast.makeText(this, R.string.zanim_save_pic_success, Toast.LENGTH_SHORT).show()
        // Hides the save button after a successful save.
        saveView.visibility = View.GONE
    }

    private fun showDialog() {
        val listPopup = ListPopupWindow(this, listOf("保存图片")) { position ->
            if (position == 0) {
                saveBitmap()
            }
        }
        // These casts only work because `initAttacher` swapped in `CustomePhotoAttacher`; they
        // read the raw coordinates of the last ACTION_DOWN.
        touchX = (photoView.attacher as CustomePhotoAttacher).touchX
        touchY = (photoView.attacher as CustomePhotoAttacher).touchY
        // With NO_GRAVITY, the touch point is used directly as the popup's x/y position.
        listPopup.showAtLocation(photoView, Gravity.NO_GRAVITY, touchX.toInt(), touchY.toInt())
    }

    /**
     * Runs the entry animation in reverse, from the container's current bounds back to the
     * thumbnail rectangle. The real finish only happens when the animation ends.
     */
    override fun finish() {
        val container = findViewById<View>(R.id.container)
        val frameRect = RectF()
        previewFrame?.let {
            frameRect.set(it)
        }
        val x = ObjectAnimator.ofFloat(container, "x", container.x, frameRect.left)
        val y = ObjectAnimator.ofFloat(container, "y", container.y, frameRect.top)
        val width = ValueAnimator.ofInt(container.width, frameRect.width().toInt())
        width.addUpdateListener {
            container.layoutParams.width = it.animatedValue as Int
            container.requestLayout()
        }
        val height = ValueAnimator.ofInt(container.height, frameRect.height().toInt())
        height.addUpdateListener {
            container.layoutParams.height = it.animatedValue as Int
            container.requestLayout()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(x, y, width, height)
        animatorSet.duration = 200
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            // Closes the activity only after the shrink has played, and passes zero transition
            // animations so the system adds no window animation of its own.
            override fun onAnimationEnd(animation: Animator?) {
                superFinish()
                overridePendingTransition(0, 0)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
        animatorSet.start()
    }

    /**
     * Needed because `super` inside the anonymous listener would refer to the listener's own
     * supertype, not to the activity.
     */
    private fun superFinish() {
        super.finish()
    }

    /**
     * Records the raw screen coordinates of each ACTION_DOWN for the popup, then passes every
     * event to PhotoViewAttacher for zoom and pan.
     */
    inner class CustomePhotoAttacher(private val imageView: ImageView): PhotoViewAttacher(imageView) {
        var touchX: Float = 0F
        var touchY: Float = 0F

        override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
            if (ev!!.action == MotionEvent.ACTION_DOWN) {
                touchX = ev.rawX
                touchY = ev.rawY
                v!!.performClick()
            }
            return super.onTouch(v, ev)
        }
    }

    /**
     * Intent extra keys: KEY_URL holds the image address as a String and KEY_FRAME holds the
     * thumbnail bounds as a Rect.
     */
    companion object {
        const val KEY_URL = "url"
        const val KEY_FRAME = "preview_frame"
    }
}
