/*
 * Plays one audio URL at a time and reports state changes on the main thread to a listener
 * registered per URL. play() and stopPlay() only post messages to AudioHandler, so play and stop
 * work runs on this class's looper thread. Each state message carries the state in arg1 and the
 * URL in obj. An IDLE message notifies that URL's listener and then removes it. Before switching
 * to a new URL while another is playing, the old URL is reported IDLE.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import java.io.IOException

class AudioPlayer(private val context: Context) : HandlerThread("Audio"), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {


    private lateinit var handler: AudioHandler
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Keyed by URL, so playing the same URL again replaces the earlier listener. play() writes it
     * on the caller's thread, and the main-thread handler reads and removes entries.
     */
    private val listenerMap = mutableMapOf<String?, OnStateChangedListener>()
    /**
     * Values for AudioHandler's what field.
     */
    val ACTION_PLAY = 0
    val ACTION_STOP = 1
    /**
     * URL last given to the player. It is attached to every state message so that the main-thread
     * handler can find the right listener.
     */
    private var playingUrl: String? = null
    private val uiHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val state = msg.arg1
            val playingUrl = msg.obj as String?
            listenerMap[playingUrl]?.onStateChanged(state)
            // A null URL (nothing played yet) removes nothing. IDLE ends a URL's session, so its
            // listener is released.
            if (state == OnStateChangedListener.STATE_IDLE && playingUrl != null) {
                listenerMap.remove(playingUrl)
            }
        }
    }

    init {
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
        start()
    }

    private fun internalPlay(url: String) {
        try {
            // The old URL's listener is told it is idle here, because stopping and resetting the
            // player means it gets no completion report.
            if (mediaPlayer.isPlaying) {
                val msg = uiHandler.obtainMessage()
                msg.arg1 = OnStateChangedListener.STATE_IDLE
                msg.obj = playingUrl
                msg.sendToTarget()
                mediaPlayer.stop()
            }
            val uri = Uri.parse(url)
            mediaPlayer.reset()
            mediaPlayer.setDataSource(context, uri)
            playingUrl = url
            // Prepare is asynchronous: onPrepared starts playback and reports PLAYING later, while
            // PREPARING is posted immediately.
            mediaPlayer.prepareAsync()
            val msg = uiHandler.obtainMessage()
            msg.arg1 = OnStateChangedListener.STATE_PREPARING
            msg.obj = playingUrl
            msg.sendToTarget()
        } catch (e: IOException) {
            e.message
        }
    }

    /**
     * Releases the player and quits the looper; the handler must already exist, and play() or
     * stopPlay() are not usable afterwards.
     */
    fun destory() {
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
        looper.quit()
    }

    /**
     * IDLE is reported only when something is playing, but stop() is called either way.
     */
    fun internalStop() {
        if (mediaPlayer.isPlaying) {
            val msg = uiHandler.obtainMessage()
            msg.arg1 = OnStateChangedListener.STATE_IDLE
            msg.obj = playingUrl
            msg.sendToTarget()
        }
        mediaPlayer.stop()
    }

    /**
     * Reporting IDLE also makes the UI handler drop the listener for playingUrl.
     */
    override fun onCompletion(mp: MediaPlayer) {
        mp.stop()
        val msg = uiHandler.obtainMessage()
        msg.arg1 = OnStateChangedListener.STATE_IDLE
        msg.obj = playingUrl
        msg.sendToTarget()
    }

    /**
     * Returning false makes MediaPlayer call onCompletion after an error, so listeners still
     * receive IDLE.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * play() and stopPlay() use this handler, so they can only be called after the looper has been
     * prepared.
     */
    override fun onLooperPrepared() {
        super.onLooperPrepared()
        handler = AudioHandler(looper)
    }

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        val msg = uiHandler.obtainMessage()
        msg.arg1 = OnStateChangedListener.STATE_PLAYING
        msg.obj = playingUrl
        msg.sendToTarget()
    }

    /**
     * The listener is registered before the message is posted, so it is already in place for the
     * PREPARING message.
     */
    fun play(url: String, listener: OnStateChangedListener) {
        listenerMap[url] = listener
        val msg = handler.obtainMessage()
        msg.what = ACTION_PLAY
        msg.obj = url
        msg.sendToTarget()
    }

    fun stopPlay() {
        val msg = handler.obtainMessage()
        msg.what = ACTION_STOP
        msg.sendToTarget()
    }

    interface OnStateChangedListener {
        companion object {
            const val STATE_IDLE = 0
            const val STATE_PREPARING = 1
            const val STATE_PREPARED = 2
            const val STATE_PLAYING = 3
        }

        fun onStateChanged(state: Int)
    }

    inner class AudioHandler constructor(looper: Looper) : Handler(looper) {

        /**
         * Runs on the audio thread; any other what value is ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.what
            if (action == ACTION_PLAY) {
                internalPlay(msg.obj as String)
            } else if (action == ACTION_STOP) {
                internalStop()
            }
        }
    }

    companion object {
        @JvmStatic
        val TAG = AudioPlayer::class.java.simpleName
    }
}
