/*
 * Wraps an IjkMediaPlayer behind the PlayerFactory interface and relays its callbacks to one
 * ActivityCallbacks listener. The setters for the URI, decoding, seek accuracy and looping only
 * store values. open() builds a fresh player from those values, applies options and display
 * targets, and starts asynchronous preparation. The player's callbacks then drive the integer
 * state and the prepared flag, which gate start, pause, position queries and seeking; a seek
 * requested before preparation is held and applied in onPrepared. Old players are detached from
 * this object and handed to ReleasePlayerAction for reset and release.
 */
package unnamed;

import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class IjkVideoPlayer implements PlayerFactory, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnSeekCompleteListener {

    public boolean accurateSeek;
    public boolean hardDecode = true;
    public boolean looping;
    public boolean muted;
    /**
     * -1 means no seek is waiting. seekTo stores a position here while the player is absent or not
     * yet prepared, and onPrepared consumes it.
     */
    public long pendingSeekPosition = -1;
    /**
     * Set only by onPrepared and cleared by resetState and stop. start, pause, seekTo and the
     * position queries act on the player only while it is true.
     */
    public boolean prepared;
    public ActivityCallbacks listener;
    public IjkMediaPlayer mediaPlayer;
    /**
     * Values set in this class: 0 after a reset, 1 once preparation is requested, 2 prepared, 3
     * started, 4 paused, 5 stopped, 6 completed and -1 after an error.
     */
    public int state;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    public Uri videoUri;

    /**
     * Called by open before configuring a new player and by release. It also drops any queued
     * seek, so a seekTo made before open() does not survive it.
     */
    public final void resetState() {
        state = 0;
        prepared = false;
        pendingSeekPosition = -1;
    }

    @Override
    public void setHardDecoded(boolean hard) {
        LogBridge.logger.debug("setHardDecoded= " + hard);
        // Only stored; it reaches the player as the mediacodec option on the next open().
        hardDecode = hard;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setListener(ActivityCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 until onPrepared has run, so callers never query a player that has not
        // finished preparing.
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void setDataSource(Uri uri) {
        LogBridge.logger.debug("open, setVideoURI= " + uri);
        // Only stored; open() reads it through getVideoUri and does nothing while it is null.
        videoUri = uri;
    }

    @Override
    public void setAccurateSeek(boolean seek) {
        LogBridge.logger.debug("setEnableAccurateSeek= " + seek);
        accurateSeek = seek;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public final void releasePlayer(IjkMediaPlayer player) {
        // Detaching all seven listeners first keeps late callbacks from the old player out of this
        // object, whose fields may already describe a newer player. Reset and release are then
        // passed to ReleasePlayerAction through ThreadUtils.createThread rather than done inline.
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);
        player.setOnCompletionListener(null);
        player.setOnErrorListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnInfoListener(null);
        player.setOnSeekCompleteListener(null);
        ThreadUtils.createThread(false, false, null, null, 0, new ReleasePlayerAction(player), 31, null);
    }

    @Override
    public long getDuration() {
        // Same gate as getCurrentPosition: 0 until prepared.
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        IjkMediaPlayer player = mediaPlayer;
        return player != null && player.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer player, int position) {
        // The value from the player is passed unchanged to onProgress.
        ActivityCallbacks listener = this.listener;
        if (listener != null) {
            listener.onProgress(position);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        LogBridge.logger.debug("onCompletion");
        // Completion also discards any queued seek and reports through listener.onRelease.
        state = 6;
        pendingSeekPosition = -1;
        ActivityCallbacks listener = this.listener;
        if (listener != null) {
            listener.onRelease();
        }
    }

    @Override
    public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
        // Every error code sets state -1. The codes are reduced to two values for the listener:
        // 504 for -1010 and 200, and 500 for 1, 100 and anything else. For example, what=200 logs
        // the progressive playback message and sends 504.
        state = -1;
        if (framework_err != -1010) {
            if (framework_err != 1) {
                if (framework_err != 100) {
                    if (framework_err != 200) {
                        LogBridge.logger.debug("error what is " + framework_err + "  code is " + impl_err);
                        ActivityCallbacks listener = this.listener;
                        if (listener != null) {
                            // The mask 2 leaves the second argument, passed as null, at its
                            // default, so only the numeric code is supplied.
                            ActivityCallbacks.DefaultImpls.onError(listener, 500, null, 2, null);
                        }
                    } else {
                        LogBridge.logger.debug("File not valid for progressive playback, extra is " + impl_err);
                        ActivityCallbacks listener2 = this.listener;
                        if (listener2 != null) {
                            ActivityCallbacks.DefaultImpls.onError(listener2, 504, null, 2, null);
                        }
                    }
                } else {
                    LogBridge.logger.debug("Media Server died, extra is " + impl_err);
                    ActivityCallbacks listener3 = this.listener;
                    if (listener3 != null) {
                        ActivityCallbacks.DefaultImpls.onError(listener3, 500, null, 2, null);
                    }
                }
            } else {
                LogBridge.logger.debug("Unknown error, extra is " + impl_err);
                ActivityCallbacks listener4 = this.listener;
                if (listener4 != null) {
                    ActivityCallbacks.DefaultImpls.onError(listener4, 500, null, 2, null);
                }
            }
        } else {
            ActivityCallbacks listener5 = this.listener;
            if (listener5 != null) {
                ActivityCallbacks.DefaultImpls.onError(listener5, 504, null, 2, null);
            }
            LogBridge.logger.debug("Codec unsupport, extra is " + impl_err);
        }
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        // Maps info codes to listener calls: 3 calls onFinish, 10001 passes extra to
        // onStateChanged, 10100 passes extra to onPosition, 701 calls onReset and 702 calls
        // onPrepared. Codes 1, 700, 800 to 802 and unknown codes are only logged.
        if (what != 1) {
            if (what != 3) {
                if (what != 10001) {
                    if (what != 10100) {
                        switch (what) {
                            case 700:
                                LogBridge.logger.debug("It's too complex for the decoder, extra is " + extra);
                                break;
                            case 701:
                                LogBridge.logger.debug("Buffering start");
                                ActivityCallbacks listener = this.listener;
                                if (listener != null) {
                                    listener.onReset();
                                    break;
                                }
                                break;
                            case 702:
                                LogBridge.logger.debug("Buffering end");
                                ActivityCallbacks listener2 = this.listener;
                                if (listener2 != null) {
                                    listener2.onPrepared();
                                    break;
                                }
                                break;
                            default:
                                switch (what) {
                                    case 800:
                                        LogBridge.log$default(LogBridge.logger, "Bad interleaving of media file, audio/video are not well-formed, extra is " + extra, null, 2, null);
                                        break;
                                    case 801:
                                        LogBridge.logger.debug("The stream cannot be seeked, extra is " + extra);
                                        break;
                                    case 802:
                                        LogBridge.logger.debug("A new set of metadata is available, extra is " + extra);
                                        break;
                                    default:
                                        LogBridge.logger.debug("Unknown info code: " + what + ", extra is " + extra);
                                        break;
                                }
                        }
                    } else {
                        ActivityCallbacks listener3 = this.listener;
                        if (listener3 != null) {
                            listener3.onPosition(extra);
                        }
                        LogBridge.logger.debug("accurate seek complete, extra is " + extra);
                    }
                } else {
                    LogBridge.logger.debug("rotation changed, extra is " + extra);
                    ActivityCallbacks listener4 = this.listener;
                    if (listener4 != null) {
                        listener4.onStateChanged(extra);
                    }
                }
            } else {
                LogBridge.logger.debug("onVideoRenderingStart");
                ActivityCallbacks listener5 = this.listener;
                if (listener5 != null) {
                    listener5.onFinish();
                }
            }
        } else {
            LogBridge.logger.debug("It's too complex for the decoder, extra is " + extra);
        }
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        LogBridge.logger.debug("onPrepared");
        state = 2;
        prepared = true;
        // Only a positive queued position is applied; a queued 0 or the -1 marker is dropped. For
        // example, seekTo(5000) before preparation stores 5000, which is sought here and then
        // reset to -1.
        long j = pendingSeekPosition;
        if (j > 0) {
            if (mediaPlayer != null) {
                IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
                ijkMediaPlayer.seekTo(j);
            }
            pendingSeekPosition = -1;
        }
        ActivityCallbacks listener = this.listener;
        if (listener != null) {
            // The listener hears of preparation through onComplete. Playback does not begin here
            // because open() sets start-on-prepared to 0, so start() has to be called.
            listener.onComplete();
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer player) {
        LogBridge.logger.debug("onSeekComplete");
        ActivityCallbacks listener = this.listener;
        if (listener != null) {
            // Reports the position read after the seek, which is 0 if prepared has been cleared in
            // the meantime.
            listener.onPosition(getCurrentPosition());
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer player, int videoWidth, int videoHeight, int sar_num, int sar_den) {
        LogBridge.logger.debug("onVideoSizeChanged, width: " + videoWidth + ", height: " + videoHeight);
        ActivityCallbacks listener = this.listener;
        if (listener != null) {
            // Forwards the width, height and the sample aspect ratio numerator and denominator
            // unchanged.
            listener.onSizeChanged(videoWidth, videoHeight, sar_num, sar_den);
        }
    }

    @Override
    public void open() {
        LogBridge.logger.debug("open, uri= " + videoUri);
        // Without a URI nothing is created, and the current player, if any, stays as it is.
        if (videoUri == null) {
            return;
        }
        try {
            // The field is cleared before the old player is released, so the check below builds a
            // new player on every open() that gets past the URI check.
            IjkMediaPlayer oldPlayer = mediaPlayer;
            mediaPlayer = null;
            if (oldPlayer != null) {
                releasePlayer(oldPlayer);
            }
            if (mediaPlayer == null) {
                mediaPlayer = new IjkMediaPlayer();
                IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
                if (ijkMediaPlayer != null) {
                    ijkMediaPlayer.setOnPreparedListener(this);
                }
                IjkMediaPlayer ijkMediaPlayer2 = mediaPlayer;
                if (ijkMediaPlayer2 != null) {
                    ijkMediaPlayer2.setOnVideoSizeChangedListener(this);
                }
                IjkMediaPlayer ijkMediaPlayer3 = mediaPlayer;
                if (ijkMediaPlayer3 != null) {
                    ijkMediaPlayer3.setOnCompletionListener(this);
                }
                IjkMediaPlayer ijkMediaPlayer4 = mediaPlayer;
                if (ijkMediaPlayer4 != null) {
                    ijkMediaPlayer4.setOnErrorListener(this);
                }
                IjkMediaPlayer ijkMediaPlayer5 = mediaPlayer;
                if (ijkMediaPlayer5 != null) {
                    ijkMediaPlayer5.setOnBufferingUpdateListener(this);
                }
                IjkMediaPlayer ijkMediaPlayer6 = mediaPlayer;
                if (ijkMediaPlayer6 != null) {
                    ijkMediaPlayer6.setOnInfoListener(this);
                    ijkMediaPlayer6.setOnSeekCompleteListener(this);
                }
                // Volume follows the stored mute flag, so a mute set before open() still takes
                // effect.
                float volume = muted ? 0 : 1;
                IjkMediaPlayer ijkMediaPlayer7 = mediaPlayer;
                if (ijkMediaPlayer7 != null) {
                    ijkMediaPlayer7.setVolume(volume, volume);
                }
            }
            // Clears prepared, state and the queued seek for the new player before prepareAsync is
            // called below.
            resetState();
            // Both stored display targets are applied when valid, the holder first and then the
            // raw surface. An invalid or absent target is skipped here and can still be attached
            // later through setDisplay or setSurface.
            SurfaceHolder surfaceHolder = this.surfaceHolder;
            if (surfaceHolder != null) {
                Surface surface = surfaceHolder.getSurface();
                if (surface != null && surface.isValid()) {
                    LogBridge.logger.debug(IjkVideoPlayer.this + ",setDisplay:valid");
                    IjkMediaPlayer ijkMediaPlayer8 = mediaPlayer;
                    if (ijkMediaPlayer8 != null) {
                        ijkMediaPlayer8.setDisplay(surfaceHolder);
                    }

                }
            }
            Surface tempSurface = surface;
            if (tempSurface != null && tempSurface.isValid()) {
                IjkMediaPlayer ijkMediaPlayer9 = mediaPlayer;
                if (ijkMediaPlayer9 != null) {
                    ijkMediaPlayer9.setSurface(tempSurface);
                }
            }
            IjkMediaPlayer ijkMediaPlayer10 = mediaPlayer;
            if (ijkMediaPlayer10 != null) {
                ijkMediaPlayer10.setLooping(looping);
            }
            // The setOption categories are IjkMediaPlayer's: 4 for player options, 2 for codec
            // options and 1 for format options. All are set before setDataSource and prepareAsync
            // below.
            IjkMediaPlayer ijkMediaPlayer11 = mediaPlayer;
            if (ijkMediaPlayer11 != null) {
                ijkMediaPlayer11.setOption(4, "overlay-format", 842225234);
            }
            IjkMediaPlayer ijkMediaPlayer12 = mediaPlayer;
            if (ijkMediaPlayer12 != null) {
                ijkMediaPlayer12.setOption(4, "framedrop", 1L);
            }
            IjkMediaPlayer ijkMediaPlayer13 = mediaPlayer;
            if (ijkMediaPlayer13 != null) {
                // 1 when hardDecode is set, which it is by default, otherwise 0.
                ijkMediaPlayer13.setOption(4, "mediacodec", (long) (hardDecode ? (char) 1 : (char) 0));
            }
            // Accurate seek is only switched on; when the flag is false the option is left unset.
            if (accurateSeek) {
                IjkMediaPlayer ijkMediaPlayer14 = mediaPlayer;
                if (ijkMediaPlayer14 != null) {
                    ijkMediaPlayer14.setOption(4, "enable-accurate-seek", 1L);
                }
            }
            IjkMediaPlayer ijkMediaPlayer15 = mediaPlayer;
            if (ijkMediaPlayer15 != null) {
                // With 0 the player waits after preparing instead of playing, leaving the start to
                // start().
                ijkMediaPlayer15.setOption(4, "start-on-prepared", 0L);
            }
            IjkMediaPlayer ijkMediaPlayer16 = mediaPlayer;
            if (ijkMediaPlayer16 != null) {
                ijkMediaPlayer16.setOption(2, "skip_loop_filter", 0L);
            }
            IjkMediaPlayer ijkMediaPlayer17 = mediaPlayer;
            if (ijkMediaPlayer17 != null) {
                ijkMediaPlayer17.setOption(4, "min-frames", 20L);
            }
            IjkMediaPlayer ijkMediaPlayer18 = mediaPlayer;
            if (ijkMediaPlayer18 != null) {
                ijkMediaPlayer18.setOption(4, "first-high-water-mark-ms", 100L);
            }
            IjkMediaPlayer ijkMediaPlayer19 = mediaPlayer;
            if (ijkMediaPlayer19 != null) {
                ijkMediaPlayer19.setOption(1, "analyzeduration", 1000L);
            }
            IjkMediaPlayer ijkMediaPlayer20 = mediaPlayer;
            if (ijkMediaPlayer20 != null) {
                ijkMediaPlayer20.setOption(4, "probsize", 204800L);
            }
            IjkMediaPlayer ijkMediaPlayer21 = mediaPlayer;
            if (ijkMediaPlayer21 != null) {
                // String.valueOf turns the stored Uri into its string form; videoUri was checked
                // for null above.
                ijkMediaPlayer21.setDataSource(String.valueOf(getVideoUri()));
            }
            IjkMediaPlayer ijkMediaPlayer22 = mediaPlayer;
            if (ijkMediaPlayer22 != null) {
                ijkMediaPlayer22.setScreenOnWhilePlaying(true);
            }
            IjkMediaPlayer ijkMediaPlayer23 = mediaPlayer;
            if (ijkMediaPlayer23 != null) {
                ijkMediaPlayer23.prepareAsync();
            }
            // State 1 is set after prepareAsync returns; onPrepared later moves it to 2.
            state = 1;
        } catch (Exception e) {
            LogBridge.logger.error("open", e);
            // Any failure during setup is logged and reported through onError with code 0, which
            // takes its last branch: state becomes -1 and the listener gets 500.
            onError(null, 0, 0);
        }
    }

    @Override
    public void pause() {
        LogBridge.logger.debug("pause");
        // pause and start do nothing until prepared, so calls made before onPrepared are ignored,
        // not queued.
        if (prepared) {
            IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
            if (ijkMediaPlayer != null) {
                ijkMediaPlayer.pause();
                state = 4;
                ActivityCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onPause();
                }
            }
        }
    }

    @Override
    public void release() {
        LogBridge.logger.debug("release");
        IjkMediaPlayer mediaPlayer2 = mediaPlayer;
        // The field is cleared before the old player is released, so the getters and isPlaying see
        // no player from this point.
        mediaPlayer = null;
        resetState();
        if (mediaPlayer2 != null) {
            releasePlayer(mediaPlayer2);
        }
    }

    @Override
    public void seekTo(long time) {
        LogBridge.logger.debug("seekTo:" + time);
        // While unprepared, only the latest requested position is kept; each call overwrites the
        // previous one.
        if (mediaPlayer == null || !prepared) {
            pendingSeekPosition = time;
            return;
        }
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        LogBridge.logger.debug("setDisplay");
        // Stored for the next open() as well as applied to the current player.
        this.surfaceHolder = surfaceHolder;
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        LogBridge.logger.debug(", setLooping= " + looping);
        // Stored only; takes effect on the next open().
        this.looping = looping;
    }

    @Override
    public void setMute(boolean mute) {
        LogBridge.logger.debug("setMute: " + mute);
        muted = mute;
        // Unlike looping, mute applies at once to a live player and is also stored for the next
        // open().
        float volume = mute ? 0 : 1;
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        LogBridge.logger.debug("setSurface");
        this.surface = surface;
        IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        LogBridge.logger.debug("start");
        if (prepared) {
            IjkMediaPlayer ijkMediaPlayer = mediaPlayer;
            if (ijkMediaPlayer != null) {
                ijkMediaPlayer.start();
                state = 3;
                ActivityCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onStart();
                }
            }
        }
    }

    @Override
    public void stop() {
        LogBridge.logger.debug("stop");
        IjkMediaPlayer player = mediaPlayer;
        if (player != null) {
            // stop clears prepared, so start and pause stay inactive, and seekTo only queues,
            // until open() prepares a new player.
            player.stop();
            state = 5;
            prepared = false;
            ActivityCallbacks listener = this.listener;
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
