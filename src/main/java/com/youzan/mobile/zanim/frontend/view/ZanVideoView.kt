/*
 * A FrameLayout video player that inflates its own layout and drives a VideoView with a play
 * overlay, a pause/play button, a seek bar and two time labels. Progress runs through a Handler
 * loop: each UPDATE_VIDEO_NUM message reads position and duration from the VideoView, refreshes
 * the labels and seek bar, and reposts itself one second later. Pause, completion, a seek drag and
 * onDestroy remove the pending message, which ends the loop. Taps on the video and on the button
 * both go through playOrPause, which picks pause or resume from isPlaying. The view requires an
 * Activity context, which it uses for toasts, for finishing on cancel and for window flags on
 * rotation.
 */
package com.youzan.mobile.zanim.frontend.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.util.DateUtil

class ZanVideoView : FrameLayout {

    private lateinit var activity: Activity
    /**
     * Holds the last URL passed to setUrl or setStartUrl, even when it is empty; it is read only
     * to build the URI.
     */
    private var geturl: String? = ""
    private lateinit var play: ImageView
    private lateinit var ivPauseOrPlay: ImageView
    private lateinit var ivCancel: ImageView
    private lateinit var llInvalid: LinearLayout
    private lateinit var vvVideo: VideoView
    private lateinit var seekBar: SeekBar
    private lateinit var tvStart: TextView
    private lateinit var tvEnd: TextView
    private lateinit var videoLayout: LinearLayout
    private lateinit var tvMsg: TextView
    private lateinit var tvMsgContext: TextView


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        init(context, attributeSet)
    }

    /**
     * All three constructors funnel here, so every view reference is bound before any public
     * method can run.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        // The unchecked cast throws ClassCastException if the view is built with a Context that is
        // not an Activity.
        activity = context as Activity
        LayoutInflater.from(context).inflate(R.layout.zanim_view_video, this)
        vvVideo = findViewById(R.id.zanvvVideo) as VideoView
        play = findViewById(R.id.iv_play) as ImageView
        ivPauseOrPlay = findViewById(R.id.tv_pause_play) as ImageView
        seekBar = findViewById(R.id.seekBar) as SeekBar
        tvStart = findViewById(R.id.tv_start) as TextView
        tvEnd = findViewById(R.id.tv_end) as TextView
        videoLayout = findViewById(R.id.videoLayout) as LinearLayout
        ivCancel = findViewById(R.id.iv_cancel) as ImageView
        llInvalid = findViewById(R.id.ll_invalid) as LinearLayout
        tvMsg = findViewById(R.id.tv_msg) as TextView
        tvMsgContext = findViewById(R.id.tv_msg_context) as TextView
        // No URI is set yet at this point; the handler replaces the seek bar's max with the
        // duration it reads on each tick.
        val total = vvVideo.getDuration()
        seekBar.max = total
        initViewOnClick()
    }

    private fun initViewOnClick() {
        vvVideo.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only the press toggles playback, so a single tap toggles it once. Returning false
                // leaves the event unconsumed for other handlers.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    playOrPause()
                }
                return false
            }
        })

        // On completion the controls return to their paused look, and the pending tick is removed
        // so the labels stop updating.
        vvVideo.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                ivPauseOrPlay.setImageResource(R.drawable.zanim_ic_video_play_low)
                play.visibility = View.VISIBLE
                myHandler.removeMessages(UPDATE_VIDEO_NUM)
            }
        })

        ivPauseOrPlay.setOnClickListener{
            playOrPause()
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is in milliseconds, the same unit as VideoView positions, so it is
            // formatted directly; reaching exactly the duration shows the play overlay, as
            // completion does.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, formUser: Boolean) {
                updateTimeFormat(tvStart, progress)
                if (vvVideo.duration == progress) {
                    play.visibility = View.VISIBLE
                    ivPauseOrPlay.setImageResource(R.drawable.zanim_ic_video_play_low)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //去掉 handler 的延时任务
                myHandler.removeMessages(UPDATE_VIDEO_NUM)
            }

            // The tick loop restarts whether or not the video is playing, so the bar follows the
            // new position after any drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //获取当前进度条
                val progress = seekBar?.progress
                //设置当前播放进度
                vvVideo.seekTo(progress!!)
                //重新发起handler 延时任务
                myHandler.sendEmptyMessage(UPDATE_VIDEO_NUM)
            }
        })

        ivCancel.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * An empty detail string hides the detail line; a non-empty one only sets its text and keeps
     * whatever visibility it already has.
     */
    fun setURLEmpty(title: String, context: String) {
        tvMsg.text = title
        if (context.isEmpty()) {
            tvMsgContext.visibility = View.GONE
        } else {
            tvMsgContext.text = context
        }
    }

    /**
     * This variant always hides the detail line.
     */
    fun setURLEmpty(title: String) {
        tvMsg.text = title
        tvMsgContext.visibility = View.GONE
    }

    /**
     * This setter and the two below pass a View visibility constant (VISIBLE, INVISIBLE or GONE)
     * straight to the target view.
     */
    fun setInvalid(visibility: Int) {
        llInvalid.visibility = visibility
    }

    fun setPlayVisibility(visibility: Int) {
        play.visibility = visibility
    }

    fun setIvCancelGone(visibility: Int) {
        ivCancel.visibility = visibility
    }

    /**
     * Loads the source without starting it; a null or empty URL shows a toast and leaves the
     * VideoView's current source unchanged.
     */
    fun setUrl(url: String?) {
        geturl = url
        if (TextUtils.isEmpty(geturl)) {
            Toast.makeText(activity, "播放路径不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        vvVideo.setVideoURI(Uri.parse(geturl))
    }

    /**
     * Unlike setUrl, this starts playback at once, hides the overlay, shows the pause icon and
     * sends an immediate tick to start the progress loop.
     */
    fun setStartUrl(url: String) {
        geturl = url
        if (TextUtils.isEmpty(geturl)) {
            Toast.makeText(activity, "播放路径不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        vvVideo.setVideoURI(Uri.parse(geturl))
        vvVideo.start()
        play.visibility = View.GONE
        ivPauseOrPlay.setImageResource(R.drawable.zanim_ic_video_pause)
        myHandler.sendEmptyMessage(UPDATE_VIDEO_NUM)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is read from the current resources rather than from newConfig.
        val configuration = resources.configuration
        val ori = configuration.orientation
        //获取屏幕的宽
        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // The height is three quarters of the pixel width, already in pixels. For example,
        // 1080 gives 810.
        val height = width * 3 / 4
        // Landscape fills the parent, while portrait keeps the full width with the 4:3 height;
        // both branches set the same window flags, so the window never goes fullscreen.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            setVideoScreenSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            //竖屏
            setVideoScreenSize(ViewGroup.LayoutParams.MATCH_PARENT, height)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }

    }

    /**
     * Handler() binds to the Looper of the thread that constructs the view, so ticks run on that
     * thread and may touch the views.
     */
    private val myHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == UPDATE_VIDEO_NUM) {
                //获取当前视频播放的currentPosition
                val currentPosition = vvVideo.getCurrentPosition() + 1000
                //获取视频的时长
                val duration = vvVideo.getDuration()
                //更新视频播放的currentPosition
                updateTimeFormat(tvStart, currentPosition)
                updateTimeFormat(tvStart, currentPosition)
                updateTimeFormat(tvEnd, duration)
                //重置seekBar的最大进度值
                seekBar?.max = duration
                //重置seekBar的当前进度值
                seekBar?.progress = currentPosition

                //重新发起handler延时任务
                sendEmptyMessageDelayed(UPDATE_VIDEO_NUM, 1000)
            }
        }
    }

    /**
     * Exposes the tick handler so callers can send or remove UPDATE_VIDEO_NUM themselves.
     */
    fun getMyHandler(): Handler {
        return myHandler
    }

    //把字符串时间毫秒值更新到tv上
    fun updateTimeFormat(tv: TextView, time: Int): Unit {
        tv.text = DateUtil.updateTimeFormat(time)
    }

    /**
     * Besides pausing the player, this removes the pending tick so the labels freeze at the last
     * position.
     */
    fun pause(): Unit {
        play.visibility = View.VISIBLE
        ivPauseOrPlay.setImageResource(R.drawable.zanim_ic_video_play_low)
        vvVideo.pause()
        myHandler.removeMessages(UPDATE_VIDEO_NUM)
    }

    /**
     * The first tick is queued before start() is called, so it runs on a later loop pass after
     * playback has been requested.
     */
    fun resume(): Unit {
        ivPauseOrPlay.setImageResource(R.drawable.zanim_ic_video_pause)
        myHandler.sendEmptyMessage(UPDATE_VIDEO_NUM)
        play.visibility = View.GONE
        vvVideo.start()
    }

    /**
     * Both the video touch listener and the pause/play button route here.
     */
    fun playOrPause(): Unit {
        if (vvVideo.isPlaying) {
            pause()
        } else {
            resume()
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; for example, 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    fun dip2px(dpValue: Int): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * This only removes the pending tick; it does not stop or release the VideoView.
     */
    fun onDestroy() {
        myHandler.removeMessages(UPDATE_VIDEO_NUM)
    }

    //设置播放屏幕的宽高
    private fun setVideoScreenSize(width: Int, height: Int): Unit {
        var videoLayoutParams = vvVideo.getLayoutParams()
        videoLayoutParams?.width = width
        videoLayoutParams?.height = height
        vvVideo.requestLayout()
        videoLayoutParams = videoLayout.getLayoutParams()
        videoLayoutParams?.width = width
        videoLayoutParams?.height = height
        videoLayout.requestLayout()


    }

    companion object {
        /**
         * The what code for the progress tick, used by every send and remove on myHandler.
         */
        const val UPDATE_VIDEO_NUM = 1
    }
}
