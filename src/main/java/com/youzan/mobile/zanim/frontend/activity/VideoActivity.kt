/*
 * Plays one chat video, taken from a URL or a local path passed in intent extras, and shows an
 * error notice when it cannot. Setting the layout in onCreate triggers onContentChanged, which
 * binds the three views and reads the extras before calling startVideo, so startVideo always runs
 * after binding. startVideo picks one outcome: an empty-URL error, an expiry notice, direct
 * playback of a local or cached file, or a download into the video cache that shows a loading
 * dialog and a progress ring and then plays the file. Pause, resume and destroy are forwarded to
 * the video view.
 */
package com.youzan.mobile.zanim.frontend.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.RoundProgressBar
import com.youzan.mobile.zanim.frontend.view.ZanVideoView
import com.youzan.mobile.zanim.picker.ui.ZanImLoadingDialog
import com.youzan.mobile.zanim.util.DateUtil
import com.youzan.mobile.zanim.util.DownloadUtils
import com.youzan.mobile.zanim.util.NetworkUtil
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class VideoActivity : AppCompatActivity() {

    /**
     * Intent extra names that a caller sets. The expiry check treats TIME plus INTERVAL, and
     * CURRENTTIME, as epoch milliseconds, and SIZE is read as a double.
     */
    companion object {
        const val KEY_URL = "videoUrl"
        const val TIME = "time"
        const val INTERVAL = "interval"
        const val THUMB = "thumb"
        const val SIZE = "size"
        const val CURRENTTIME = "currentTime"
    }

    private lateinit var vvVideo: ZanVideoView
    private lateinit var rPBar: RoundProgressBar
    private lateinit var ivImage: ImageView
    /**
     * The reference moment for the expiry check, read from the CURRENTTIME extra, or 0 when that
     * extra is absent.
     */
    private var currentTime: Long = 0
    /**
     * Created on first use and shared by showLoadingDialog and dismissLoadingDialog.
     */
    val loadingDialog by lazy { ZanImLoadingDialog(this@VideoActivity) }

    /**
     * Runs inside setContentView, so the lateinit views exist only once onCreate has set the
     * layout; missing extras fall back to empty strings or zero.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        vvVideo = findViewById(R.id.vvVideo)
        rPBar = findViewById(R.id.RPBar)
        ivImage = findViewById(R.id.iv_image)
        val url = intent?.getStringExtra(KEY_URL) ?: ""
        val time = intent?.getLongExtra(TIME, 0L) ?: 0L
        val interval = intent?.getLongExtra(INTERVAL, 0L) ?: 0L
        val thumb = intent?.getStringExtra(THUMB) ?: ""
        val size = intent?.getDoubleExtra(SIZE, 0.0) ?: 0.0
        currentTime = intent.getLongExtra(CURRENTTIME, 0)
        startVideo(url, thumb, time, interval, size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_video)
    }

    private fun startVideo(url: String, thumb: String?, time: Long, interval: Long, size: Double) {
        // The thumbnail loads only when it is non-empty; otherwise the image view keeps what the
        // layout gave it.
        if (!thumb.isNullOrEmpty()) {
            Glide.with(ivImage)
                .load(thumb)
                .centerCrop().placeholder(R.drawable.zanim_icon_video_empty)
                .into(ivImage)
        }
        url.let {
            // An empty URL hides the thumbnail and the ring and shows the failure text instead of
            // playing.
            if (TextUtils.isEmpty(it)) {
                vvVideo.setInvalid(0)
                ivImage.visibility = View.GONE
                rPBar.visibility = View.GONE
                vvVideo.setURLEmpty("视频下载失败")
            } else {
                var tempFileUrl = it
                // A remote URL is replaced by whatever DownloadUtils.getFileUrl returns, and an
                // empty result falls through to the download branch below. A non-remote URL is
                // kept as a local path and played directly.
                if (tempFileUrl.startsWith("http") || tempFileUrl.startsWith("https")) {
                    tempFileUrl = DownloadUtils.getFileUrl(url)
                }
                //判断视频过期
                if (time > 0 && interval > 0 && getStartTimeOfDay(time + interval) < getStartTimeOfDay(currentTime)) {
                    vvVideo.setInvalid(0)
                    val date = DateUtil.getLongToString(interval)
                    vvVideo.setURLEmpty("视频已过期", "视频消息记录仅支持保存" + date + "天")
                    ivImage.visibility = View.GONE
                    rPBar.visibility = View.GONE
                    //删除此缓存视频
                    if (tempFileUrl.isNotEmpty()) {
                        DownloadUtils.deleteSingleFile(this@VideoActivity, tempFileUrl)
                    }
                } else {
                    val finalFileUrl = tempFileUrl
                    if (finalFileUrl.isNotEmpty()) {
                        ivImage.visibility = View.GONE
                        rPBar.visibility = View.GONE
                        vvVideo.setStartUrl(finalFileUrl)
                    } else {
                        // The cache file name is the text after the last "/"; with no slash,
                        // lastIndexOf gives -1 and the whole URL is used.
                        val startIndex = it.lastIndexOf("/")
                        val cachePath =
                            DownloadUtils.getVideoPath() + File.separator + it.substring(startIndex + 1)
                        // Off Wi-Fi, a warning shows the size divided by 1024 to two decimals; for
                        // example, 1536.0 shows as "1.50".
                        if (!NetworkUtil.isWifiConnected(this@VideoActivity)) {
                            val format = DecimalFormat("0.00")
                            val mbSize = format.format(size / 1024)
                            Toast.makeText(
                                this@VideoActivity,
                                String.format(getString(R.string.zanim_video_play_is_not_wifi), mbSize),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The dialog covers the gap before the first callback, and onStartDownload
                        // or onFail closes it.
                        showLoadingDialog()
                        DownloadUtils.downLoad(it, cachePath, object : DownloadUtils.DownloadListener {
                            override fun onStartDownload() {
                                dismissLoadingDialog()
                                rPBar.visibility = View.VISIBLE
                            }

                            // View.post moves the ring update onto the UI thread, and the ring
                            // hides once progress reaches 100.
                            override fun onProgress(progress: Int) {
                                vvVideo.post {
                                    rPBar.progress = progress
                                    rPBar.max = 100
                                    if (progress >= 100) {
                                        rPBar.visibility = View.GONE
                                    }
                                }
                            }

                            // Closes the dialog, then shows the same failure display as the
                            // empty-URL case.
                            override fun onFail(message: String) {
                                dismissLoadingDialog()
                                vvVideo.setInvalid(0)
                                ivImage.visibility = View.GONE
                                rPBar.visibility = View.GONE
                                vvVideo.setURLEmpty("视频下载失败")
                            }

                            // Plays from cachePath, the same path that was handed to downLoad.
                            override fun onFinishDownload() {
                                rPBar.visibility = View.GONE
                                ivImage.visibility = View.GONE
                                vvVideo.setStartUrl(cachePath)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns the start of the day in GMT+08:00 by zeroing the hour, minute and second; for
     * example, 15:42:10 becomes 00:00:00 on the same date.
     */
    private fun getStartTimeOfDay(mills: Long): Long {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        cal.time = Date(mills)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        return cal.timeInMillis
    }

    override fun onDestroy() {
        super.onDestroy()
        vvVideo.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        vvVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        vvVideo.resume()
    }

    /**
     * Does nothing once the activity is finishing; dismissing first means only one dialog is shown
     * at a time.
     */
    fun showLoadingDialog() {
        if (!isFinishing) {
            dismissLoadingDialog()
            loadingDialog.show()
        }
    }

    /**
     * Dismiss errors are printed and swallowed, so the download callbacks can call this whatever
     * state the dialog is in.
     */
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
