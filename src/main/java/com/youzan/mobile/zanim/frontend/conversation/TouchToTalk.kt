/*
 * onTouch drives the gesture. DOWN starts a MediaRecorder that writes an AMR narrow-band file into
 * the cache directory. MOVE tracks whether the finger is far enough above the button to cancel. UP
 * or CANCEL stops and releases the recorder. The listener hears onUpdate each time that cancel
 * flag changes, then onFinish or onCancel, or onError when recording cannot start.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import java.io.File

/**
 * Hold-to-talk: recording starts when the button is pressed and ends when it is released; sliding
 * up past the button cancels. The finished recording is reported with its length in seconds;
 * recordings shorter than a second are dropped.
 */
class TouchToTalk(private val button: View) {

    interface TalkEventListener {
        fun onCancel()

        /**
         * up: the finger is above the button, so releasing now would cancel.
         */
        fun onUpdate(up: Boolean)

        fun onFinish(file: File, duration: Long)

        fun onError()
    }

    private var listener: TalkEventListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var cancelling = false

    fun setListener(listener: TalkEventListener) {
        this.listener = listener
    }

    /**
     * Returns true for every event so the view keeps delivering the rest of the gesture; the owner
     * must route the button's touches here.
     */
    fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to the view's top, so with density 3.0 the finger must be
                // more than 150 px above the button; onUpdate fires only when this flips.
                val up = event.y < -CANCEL_DISTANCE_DP * view.resources.displayMetrics.density
                if (up != cancelling) {
                    cancelling = up
                    listener?.onUpdate(up)
                }
            }
            MotionEvent.ACTION_UP -> finish(cancelling)
            // A gesture taken away by the system always cancels, wherever the finger is.
            MotionEvent.ACTION_CANCEL -> finish(true)
        }
        return true
    }

    private fun start() {
        if (recorder != null) return
        cancelling = false
        try {
            val out = File(button.context.cacheDir, "zanim_voice_${System.currentTimeMillis()}.amr")
            // MediaRecorder needs the source, format, encoder and output file set in this order
            // before prepare and start.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
            file = out
            startTime = System.currentTimeMillis()
            listener?.onUpdate(false)
        } catch (e: Exception) {
            // Any setup failure releases the partly built recorder so the next DOWN can try again.
            release()
            listener?.onError()
        }
    }

    private fun finish(cancel: Boolean) {
        val current = recorder ?: return
        val out = file
        // Whole seconds by integer division: 1999 ms counts as 1 and is kept, while 999 ms counts
        // as 0 and is dropped below.
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        try {
            current.stop()
        } catch (e: RuntimeException) {
            // stop fails when nothing was recorded yet
        }
        release()
        cancelling = false
        listener?.onUpdate(false)
        // A dropped recording's file is deleted; a kept one is handed to the listener, which then
        // owns it.
        if (cancel || out == null || seconds < 1) {
            out?.delete()
            listener?.onCancel()
        } else {
            listener?.onFinish(out, seconds)
        }
    }

    private fun release() {
        try {
            recorder?.release()
        } catch (ignore: Exception) {
        }
        recorder = null
    }

    companion object {
        private const val CANCEL_DISTANCE_DP = 50
    }
}
