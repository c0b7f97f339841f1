/*
 * Hosts a video recorder screen and returns the recording to the caller. The view binds in
 * onContentChanged, which setContentView in onCreate triggers. When the record view reports
 * completion, the path, thumbnail, duration and file size go into a result intent with code 5, and
 * the activity finishes. Stop and destroy are forwarded to the record view.
 */
package com.youzan.mobile.zanim.frontend.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.ZanVideoRecordView

class VideoRecordActivity : AppCompatActivity() {
    private lateinit var zanVideoRecordView: ZanVideoRecordView
    private val TAG = "VideoRecordActivity"

    /**
     * Extra names for the result intent; TIME and SIZE are stored as longs.
     */
    companion object {
        val VIDEOURL = "videoUrl"
        val THUMBURL = "thumb"
        val TIME = "time"
        val SIZE = "size"
    }

    override fun onContentChanged() {
        super.onContentChanged()
        zanVideoRecordView = findViewById(R.id.zanVideoRecordView)
        // setResult is called only here, so a result is set only when the recording completes.
        zanVideoRecordView.setOnCompleteCallback(object : ZanVideoRecordView.OnCompleteCallback {
            override fun onComplete(videoPath: String, thumbnail: String, duration: Long, fileSize: Long) {
                val intent = Intent()
                intent.putExtra(VIDEOURL, videoPath)
                intent.putExtra(THUMBURL, thumbnail)
                intent.putExtra(TIME, duration)
                intent.putExtra(SIZE, fileSize)
                setResult(5, intent)
                finish()
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_video_record)
    }

    override fun onDestroy() {
        super.onDestroy()
        zanVideoRecordView.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        zanVideoRecordView.onStop()
    }

}
