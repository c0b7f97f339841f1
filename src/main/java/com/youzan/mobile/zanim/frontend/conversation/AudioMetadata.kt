/*
 * Background worker that reads the duration of audio files and shows it in TextViews as whole
 * seconds followed by a double quote. load() queues a request from any thread. The thread started
 * by the constructor prepares each URI synchronously on one shared MediaPlayer and posts the
 * result to the main looper. On the main thread the caller's cache callback runs and the text is
 * set. A weak map from each view to its latest request lets a newer load for the same view cancel
 * the older one.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class AudioMetadata(private val context: Context) : Thread("AudioMetadata") {

    data class Result(val action: Action, val duration: Long)

    /**
     * A single request; isCanceled is volatile because cancel() runs on the caller's thread while
     * the worker thread reads the flag.
     */
    class Action(internal val target: TextView, internal val url: String, internal val cache: (Long) -> Unit) {
        @Volatile
        var isCanceled: Boolean = false
            private set

        fun cancel() {
            isCanceled = true
        }
    }

    private val actionQueue = LinkedBlockingQueue<Action>()

    /**
     * Weak keys let views that are no longer referenced drop out. All access goes through
     * synchronized blocks on this map.
     */
    private val targetToAction = WeakHashMap<Any, Action>()

    private lateinit var mediaPlayer: MediaPlayer

    private val uiHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val result = msg.obj as Result
            val duration = result.duration
            val target = result.action.target
            val cacheCallback = result.action.cache
            // Truncates to whole seconds: 4999 ms becomes 4 and is shown as 4".
            val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
            cacheCallback.invoke(durationSeconds)
            target.text = String.format("%d\"", durationSeconds)
        }
    }

    private var running = true

    init {
        start()
    }

    /**
     * Callers must hold the targetToAction lock.
     */
    private fun checkAndRemoveAction(target: Any) {
        val theAction = targetToAction.remove(target)
        theAction?.cancel()
    }

    private fun enqueueAndSubmit(action: Action) {
        val target = action.target
        synchronized(targetToAction) {
            val currentAction = targetToAction[target]
            // Action has no custom equals, so this compares identity: any new request cancels the
            // one still registered for the same view.
            if (currentAction != action) {
                checkAndRemoveAction(target)
                targetToAction[target] = action
            }
        }
        actionQueue.offer(action)
    }

    fun destroy() {
        // interrupt() wakes a take() that is blocked, so the loop can see running turn false.
        running = false
        interrupt()
    }


    fun load(target: TextView, url: String, cache: (Long) -> Unit) {
        enqueueAndSubmit(Action(target, url, cache))
    }

    override fun run() {
        super.run()
        mediaPlayer = MediaPlayer()
        while (running) {
            try {
                val action = actionQueue.take()
                // Cancellation is checked only here, so a request cancelled after this point still
                // delivers its result.
                if (action.isCanceled) continue
                val url = action.url
                val duration: Long
                val uri = Uri.parse(url)
                // reset() returns the shared player to idle so that a new data source can follow
                // the previous prepare.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(context, uri)
                mediaPlayer.prepare()
                duration = mediaPlayer.duration.toLong()
                val result = Result(action, duration)
                val message = uiHandler.obtainMessage()
                message.obj = result
                message.sendToTarget()
                // Removes the map entry only if no newer load has replaced it for this view.
                synchronized(targetToAction) {
                    if (targetToAction[action.target] === action) {
                        targetToAction.remove(action.target)
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
        mediaPlayer.reset()
    }

    companion object {

        @JvmStatic
        val TAG = AudioMetadata::class.java.simpleName
    }
}
