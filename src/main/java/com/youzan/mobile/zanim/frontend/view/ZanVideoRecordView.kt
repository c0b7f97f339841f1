/*
 * Implements a hold-to-record camera view. Pressing the record button starts a MediaRecorder on
 * the open Camera, and releasing it, or a 15-second timer, stops it; the clip then plays back on
 * the same SurfaceView. The surface callback opens the camera, and initCamera toggles between
 * lenses and picks a video size. startRecord and stopRecord hand the camera between preview and
 * recorder with unlock and lock. Shared flags record which of camera, recorder and player are
 * still held, so cancel, onDestroy and onStop release only those, and submit passes path,
 * thumbnail, duration and size to OnCompleteCallback.
 */
package com.youzan.mobile.zanim.frontend.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.util.DateUtil
import com.youzan.mobile.zanim.util.DownloadUtils
import com.youzan.mobile.zanim.util.MediaUtils
import com.youzan.mobile.zanlog.Log

import java.io.File
import java.io.IOException

class ZanVideoRecordView : FrameLayout {

    private val TAG = "ZanVideoRecordView"

    /**
     * These values match the `type` argument of openCamera and the values stored in
     * currentCameraType; they are not the platform's CameraInfo facing constants.
     */
    private val FRONT = 1//前置摄像头标记
    private val BACK = 2//后置摄像头标记

    private lateinit var btnRecord: RecordButton//录制按钮
    private lateinit var ivLens: ImageView//镜头
    private lateinit var surfaceView: SurfaceView//显示视频容器
    private lateinit var btnPlay: Button//播放按钮
    private lateinit var btnCancel: ImageView
    private lateinit var btnSubmit: ImageView
    private lateinit var rlRecordOp: RelativeLayout
    private lateinit var rlRecordBtn: FrameLayout
    private lateinit var ivBack: ImageView
    internal lateinit var activity: Activity
    private lateinit var mRecorder: MediaRecorder//录制视频
    private lateinit var path: String//保存路径

    internal lateinit var mSurfaceHolder: SurfaceHolder

    private var mMediaPlayer: MediaPlayer? = null//播放视频
    private var mStartedFlag = false//是否开始录像
    private var mPlayFlag = false//播放标识
    internal var timer = 0//计时器

    internal var startTime: Long = 0
    internal var stopTime: Long = 0

    internal lateinit var imgPath: String
    /**
     * True while this view still holds an open camera that onDestroy must release. It is cleared
     * after stopRecord or playRecord release the camera, and set again by surfaceChanged and
     * cancel.
     */
    internal var cameraReleaseEnable = true
    private var recorderReleaseEnable = false
    private var playerReleaseEnable = false
    internal var mCamera: Camera? = null
    /**
     * Starts at -1, which makes initCamera open nothing. surfaceCreated sets it to FRONT first, so
     * the first initCamera opens the back camera.
     */
    internal var currentCameraType = -1//当前摄像头
    /**
     * The timer stops recording when `timer` reaches this value, and the recorder's max duration
     * is this value times 1000 ms.
     */
    internal val maxSec = 15//最大录制时间，单位：秒

    private var recordMaxTime = 0//允许用户传入xml参数最大录制时间

    private var onCompleteCallback: OnCompleteCallback? = null//完成回调函数

    //视频分辨率
    private var mWidth = 800
    private var mHeight = 480

    //录制文件大小
    private var size: Long = 0

    /**
     * Below API 18 it always reports enough space. From API 18 it needs strictly more than 10 ×
     * 1024 × 1024 = 10,485,760 free bytes, so exactly 10 MiB free returns false.
     */
    private fun checkFreeSpace(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (getSDFreeSpace() <= 10 * 1024 * 1024) {
                return false
            }
        }
        return true
    }
    @RequiresApi(18)
    private fun getSDFreeSpace(): Long {
        //取得sdcard文件路径
        val path = Environment.getExternalStorageDirectory()
        // Free space is computed as available blocks times block size on external storage, using
        // the Long variants added in API 18.
        val stat = StatFs(path.absolutePath)
        //获取单个数据块的大小（字节）
        val blockSize = stat.blockSizeLong
        //空闲的数据块的数量
        val freeBlocks = stat.availableBlocksLong
        //返回SD卡空闲大小
        return freeBlocks * blockSize
    }

    private fun getPreviewDegree(): Int {
        // 获得手机的方向
        val rotation = activity.windowManager.defaultDisplay.rotation
        // Maps display rotation to the preview rotation for setDisplayOrientation, such as
        // portrait ROTATION_0 → 90 and ROTATION_270 → 180. Unknown rotations keep 90.
        var degree = 90
        // 根据手机的方向计算相机预览画面应该选择的角度
        when (rotation) {
            Surface.ROTATION_0 -> degree = 90
            Surface.ROTATION_90 -> degree = 0
            Surface.ROTATION_180 -> degree = 270
            Surface.ROTATION_270 -> degree = 180
            else -> {
            }
        }
        return degree
    }

    /**
     * The first pass keeps only sizes whose width/height is within 0.2 of x/y and whose height is
     * at least `th`, then picks the one whose height is closest to y. For x=800 and y=480 the
     * target ratio is 1.667, so 1280x720 (ratio 1.778) qualifies with height difference 240, while
     * an exact 800x480 wins with difference 0. If nothing qualifies, the second pass ignores ratio
     * and `th`. A null list returns null.
     */
    private fun getPreviewSize(list: List<Camera.Size>?, th: Int, x: Float, y: Float): Camera.Size? {
        var ret: Camera.Size? = null
        if (list != null) {

            var minDiff = Double.MAX_VALUE
            val xy_rate = x / y
            for (s in list) {
                if (Math.abs(xy_rate - s.width.toFloat() / s.height) <= 0.2f) {
                    if (s.height >= th && Math.abs(s.height - y) < minDiff) {
                        ret = s
                        minDiff = Math.abs(s.height - y).toDouble()
                    }
                }
            }
            if (ret == null) {
                var min = Double.MAX_VALUE
                for (s in list) {
                    if (Math.abs(s.height - y) < min) {
                        ret = s
                        min = Math.abs(s.height - y).toDouble()
                    }
                }
            }
        }
        return ret
    }

    /**
     * Uses the same 0.2 ratio tolerance as getPreviewSize, e.g. 1280x720 gives 1.778, which passes
     * for rate 1.667.
     */
    fun equalRate(s: Camera.Size, rate: Float): Boolean {
        val r = s.width.toFloat() / s.height.toFloat()
        return Math.abs(r - rate) <= 0.2
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // The context must be an Activity, since dialogs, the display rotation and finish() all go
        // through it. Any other context fails this cast.
        activity = context as Activity

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZanIM_zanVideoView)
        // The XML attribute defaults to 15 when it is absent.
        recordMaxTime = ta.getInteger(R.styleable.ZanIM_zanVideoView_zanim_record_max_time, 15)
        ta.recycle()


        LayoutInflater.from(context).inflate(R.layout.zanim_view_video_record, this)

        surfaceView = findViewById(R.id.surfaceView)
        btnRecord = findViewById(R.id.btnRecord)
        btnPlay = findViewById(R.id.btnPlay)
        ivBack = findViewById(R.id.ivBack)
        ivLens = findViewById(R.id.ivLens)
        btnCancel = findViewById(R.id.btnCancel)
        btnSubmit = findViewById(R.id.btnSubmit)
        rlRecordOp = findViewById(R.id.rlRecordOp)
        rlRecordBtn = findViewById(R.id.rlRecordBtn)
        btnPlay.visibility = View.GONE

        //SurfaceHolder加入回调接口
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    mSurfaceHolder = holder
                    // Sets FRONT so that initCamera's toggle opens the back camera as the first
                    // preview.
                    currentCameraType = 1
                    initCamera()
                } catch (e: RuntimeException) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.zanim_miniprogram_alert_title)
                        .setMessage(R.string.zanim_phone_error)
                        .setPositiveButton(R.string.zanim_i_know, object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                dialogInterface.dismiss()
                                activity.finish()
                            }
                        }).create()
                }

            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mSurfaceHolder = holder
                try {
                    // Restarts the preview after size or format changes. Failures are only
                    // printed, so a missing camera does not crash here.
                    mCamera?.startPreview()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cameraReleaseEnable = true
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Removes the one-second timer so it does not call stopRecord after the surface is
                // gone. `handler` is the view's own attached Handler.
                handler.removeCallbacks(runnable)
            }
        })


        onViewClick()
    }

    /**
     * Returns the screen's height/width ratio, e.g. 1920/1080 ≈ 1.78.
     */
    private fun getScreen(): Float {
        val dm = this.resources.displayMetrics
        return dm.heightPixels.toFloat() / dm.widthPixels
    }

    /**
     * Releases any open camera, then opens the opposite lens to currentCameraType: FRONT opens
     * BACK, and BACK opens FRONT. openCamera stores the new type, so repeated calls keep
     * alternating. With currentCameraType at -1, no camera is opened.
     */
    internal fun initCamera() {
        if (mCamera != null) {
            mCamera!!.stopPreview()
            mCamera!!.release()
            mCamera = null
        }
        try {
            if (currentCameraType == FRONT) {
                mCamera = openCamera(BACK)
            } else if (currentCameraType == BACK) {
                mCamera = openCamera(FRONT)
            }
            // If the requested lens is absent, mCamera stays null and these safe calls do nothing.
            mCamera?.setDisplayOrientation(getPreviewDegree())
            mCamera?.setPreviewDisplay(mSurfaceHolder)//设置surfaceview到camera中
            try {
                mCamera?.startPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            AlertDialog.Builder(activity)
                .setTitle(R.string.zanim_miniprogram_alert_title)
                .setMessage(R.string.zanim_phone_error)
                .setPositiveButton(R.string.zanim_i_know, object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        dialogInterface.dismiss()
                        activity.finish()
                    }
                }).create()
        }
        try {
            val pr = mCamera?.parameters
            val ps = pr?.supportedPreviewSizes //获取所有支持的分辨率

            // Requires a height of at least 480 near the current mWidth/mHeight. Because the
            // result overwrites them, the next call targets the size chosen last time.
            val size = getPreviewSize(ps, 480, mWidth.toFloat(), mHeight.toFloat())
            if (size != null) {
                mWidth = size.width
                mHeight = size.height
            }

            pr?.setPictureFormat(ImageFormat.JPEG) //设置照片格式
            // Continuous video focus may not be supported on every device. The exception is then
            // caught below and the parameters are left unset.
            pr?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO //自动聚焦模式
            mCamera?.parameters = pr
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e, "设置摄像头属性报错")
        }

    }

    /**
     * Runs once per second after startRecord posts it. Run n sets timer to n, and on the 15th run,
     * about 15 s in, it stops recording instead of reposting itself.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            timer++
            if (timer < maxSec) {
                handler.postDelayed(this, 1000)
            } else {
                stopRecord()
                val ms = System.currentTimeMillis()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onViewClick() {

        //录制按钮
        btnRecord.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                stopRecord()
            }
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                startRecord()
            }
            false
        }

        //播放按钮
        btnPlay.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            playRecord()
        }

        //返回
        ivBack.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            activity.finish()
        }

        //相机点击事件
        ivLens.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            initCamera()
        }

        //取消
        btnCancel.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            // Cancel stops playback, deletes the recorded file, releases whatever onDestroy finds
            // still held, and resets every flag to its pre-recording state.
            stopPlay()

            val file = File(path)
            if (file.exists() && file.isFile) {
                file.delete()
            }

            onDestroy()
            btnRecord.isEnabled = true
            btnRecord.isClickable = true
            cameraReleaseEnable = true
            mStartedFlag = false
            mPlayFlag = false
            playerReleaseEnable = false
            recorderReleaseEnable = false
            // Flips the type first because initCamera flips it again, so the same lens is
            // reopened. For example, FRONT becomes BACK here, and initCamera then opens FRONT.
            currentCameraType = if (currentCameraType == FRONT) BACK else FRONT
            initCamera()
            rlRecordOp.visibility = View.GONE
            btnPlay.visibility = View.GONE
            rlRecordBtn.visibility = View.VISIBLE
        }

        //完成
        btnSubmit.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            stopPlay()
            // Submits only after the thumbnail listener in stopRecord has set imgPath. The
            // duration is in milliseconds, measured from start() to the release of the button.
            if (onCompleteCallback != null && this::imgPath.isInitialized) {
                onCompleteCallback?.onComplete(path, imgPath, stopTime - startTime, size)
            }
        }
    }

    /**
     * 打开相机
     * @param type 要打开的相机
     * @return 相机对象
     */
    private fun openCamera(type: Int): Camera? {
        // Scans every camera and remembers the last index seen for each facing. It returns null
        // when the requested facing is absent; currentCameraType has already been set to `type` at
        // that point.
        var cameraIndex = -1
        var cameraIndexFront = -1
        var cameraIndexBack = -1
        val info = Camera.CameraInfo()
        val size = Camera.getNumberOfCameras()
        for (i in 0 until size) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = i
                cameraIndexFront = cameraIndex
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraIndex = i
                cameraIndexBack = cameraIndex
            }
        }
        currentCameraType = type
        if (type == FRONT && cameraIndexFront != -1) {
            cameraIndex = cameraIndexFront
        } else if (type == BACK && cameraIndexBack != -1) {
            cameraIndex = cameraIndexBack
        } else {
            return null
        }

        // Camera.open throws RuntimeException if the camera is in use or unavailable.
        return Camera.open(cameraIndex)
    }

    /**
     * 播放录像
     */
    private fun playRecord() {
        mMediaPlayer = MediaPlayer()

        // The camera must be released before playback can use the surface. The flag stops a second
        // release when stopRecord has already freed it.
        if (cameraReleaseEnable) {
            mCamera?.lock()
            mCamera?.stopPreview()
            mCamera?.release()
            mCamera = null
            cameraReleaseEnable = false
        }
        playerReleaseEnable = true
        mPlayFlag = true
        btnPlay.visibility = View.GONE

        //利用MediaPlayer类播放录制的内容
        mMediaPlayer?.reset()
        val uri = Uri.parse(path)//获取路径
        // Replaces the player built above with one created directly from the recorded file path.
        mMediaPlayer = MediaPlayer.create(activity, uri)

        mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer?.setDisplay(mSurfaceHolder)//加载播放器

        //监听播放结束
        mMediaPlayer?.setOnCompletionListener { btnPlay.visibility = View.VISIBLE }
        try {
            mMediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaPlayer?.start()
    }

    /**
     * 开始录制视频
     */
    private fun startRecord() {
        // The flag ignores repeated DOWN events while a recording is running.
        if (!mStartedFlag) {
            mStartedFlag = true
            rlRecordOp.visibility = View.GONE
            btnPlay.visibility = View.GONE

            rlRecordBtn.visibility = View.VISIBLE

            timer = 0
            // Starts the one-second countdown; `timer` is reset first so each recording gets the
            // full 15 s.
            handler.postDelayed(runnable, 1000)

            // Set before prepare, so onDestroy releases this recorder even if starting it fails
            // below.
            recorderReleaseEnable = true
            //开启录制模块
            mRecorder = MediaRecorder()
            mRecorder.reset()
            // The camera must be unlocked before the recorder can take it through setCamera.
            // stopRecord locks it again.
            mCamera?.unlock()
            if (mCamera != null) {
                mRecorder.setCamera(mCamera)
            }

            try {
                // 设置音频的录入源
                mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                //设置视频的采集源
                mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
                //设置视频的输出格式
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                //设置音频的编码格式
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                //设置视频的编码格式
                mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                //设置视频录制的分辨率，单位是像素
                mRecorder.setVideoSize(mWidth, mHeight)
                //设置视频的采样率，每秒帧数
                mRecorder.setVideoFrameRate(30)
                //设置视频编码的比特率
                mRecorder.setVideoEncodingBitRate(1 * 1024 * 1024)

                // Rotates the stored video to portrait: 90 for the back lens and 270 for the
                // mirrored front lens.
                if (currentCameraType == BACK) {
                    mRecorder.setOrientationHint(90)//positive for backcamera
                } else {
                    mRecorder.setOrientationHint(270)//negative for frontcamera
                }

                mRecorder.setMaxDuration(maxSec * 1000)

                //设置视频文件的输出路径
                path = DownloadUtils.getVideoPath()
                val directoryFile = File(path)
                if (!directoryFile.exists()) {
                    directoryFile.mkdir()
                }
                // The file is named from DateUtil.getDate() inside the directory returned by
                // DownloadUtils.getVideoPath(). mkdir creates only the last level of that
                // directory.
                path = directoryFile.absolutePath + File.separator + DateUtil.getDate() + ".mp4"

                mRecorder.setOutputFile(path)
                //准备开始录制
                mRecorder.prepare()
                mRecorder.start()
                startTime = System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, e, "开启录制失败")
                // On failure it clears the started flag and the timer, so a later press can try
                // again and stopRecord does nothing.
                mStartedFlag = false
                handler.removeCallbacks(runnable)
            }

        }
    }

    private fun stopPlay() {
        if (playerReleaseEnable) {//如果是只播放，结束播放
            // Stops only a clip that is playing, and shows the play button so it can be watched
            // again.
            if (mMediaPlayer?.isPlaying == true) {
                btnPlay.visibility = View.VISIBLE
                mMediaPlayer?.stop()
            }
        }
    }

    /**
     * 结束录制视频
     */
    internal fun stopRecord() {
        // Does nothing unless a recording started successfully, so the timer, the button release
        // and onStop can all call it.
        if (mStartedFlag) {
            mStartedFlag = false
            btnRecord.isEnabled = false
            btnRecord.isClickable = false

            rlRecordBtn.visibility = View.GONE

            handler.removeCallbacks(runnable)

            // stopTime is taken before the padding sleep, so the reported duration can be under
            // 1100 ms.
            stopTime = System.currentTimeMillis()

            // Keeps at least 1.1 s between start() and stop(), because MediaRecorder.stop() throws
            // if no valid data was recorded. For example, a release after 400 ms sleeps 700 ms.
            if (stopTime - startTime < 1100) {
                Thread.sleep(1100 - (stopTime - startTime))
            }
            //结束录制
            mRecorder.setOnErrorListener(null)
            mRecorder.setOnInfoListener(null)
            mRecorder.setPreviewDisplay(null)
            mRecorder.stop()
            mRecorder.reset()
            mRecorder.release()
            recorderReleaseEnable = false

            // Locks the camera back from the recorder before releasing it, and clears the flag so
            // onDestroy does not release it again.
            mCamera?.lock()
            mCamera?.stopPreview()
            mCamera?.release()
            mCamera = null
            cameraReleaseEnable = false

            rlRecordOp.visibility = View.VISIBLE

            size = MediaUtils.getFileSize(File(path))
            // Stores the thumbnail path whenever the listener fires; submit checks that imgPath
            // has been set.
            MediaUtils.getImageForVideo(path, object : MediaUtils.OnLoadVideoImageListener {
                override fun onLoadImage(file: File) {
                    imgPath = file.absolutePath
                }
            })
            // If space is short after recording, the clip is deleted and playback is skipped. The
            // operation bar stays visible, so the user can still cancel.
            if (!checkFreeSpace()) {
                val file = File(path)
                if (file.exists() && file.isFile) {
                    file.delete()
                }

                Toast.makeText(activity, "系统空间不足，请优化系统空间", Toast.LENGTH_SHORT).show()
                return
            }

            playRecord()
        }
    }

    /**
     * Releases only what the flags show is still held. The host should call it when it is
     * destroyed; cancel also calls it.
     */
    fun onDestroy() {
        if (recorderReleaseEnable) {
            mRecorder.release()
        }
        if (cameraReleaseEnable) {
            if (mCamera != null) {
                mCamera!!.stopPreview()
                mCamera!!.release()
            }
        }
        if (playerReleaseEnable) {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.release()
            }
        }
    }

    /**
     * The host should call this from its own onStop, so playback stops and any recording in
     * progress is finished and saved.
     */
    fun onStop() {
        if (mPlayFlag) {//如果是只播放，结束播放
            stopPlay()
        }
        if (mStartedFlag) {//如果是只录制，结束录制
            stopRecord()
        }
    }

    fun setOnCompleteCallback(callback: OnCompleteCallback?) {
        this.onCompleteCallback = callback
    }

    /**
     * Receives the file paths, the duration in milliseconds from stopTime − startTime, and the
     * file size from MediaUtils.getFileSize.
     */
    interface OnCompleteCallback {
        fun onComplete(videoPath: String, imgPath: String, duration: Long, size: Long)
    }
}
