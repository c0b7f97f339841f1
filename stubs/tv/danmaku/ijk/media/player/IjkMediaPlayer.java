package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (a native video player, not served): only the library
 * set-up the app's player start calls and the reset/release unnamed.ReleasePlayerAction calls. There are no native libraries to load on this host; the
 * app's players play on android.media.MediaPlayer (unnamed.PlayerFactory).
 */
public final class IjkMediaPlayer {

    /**
     * ijkplayer's IjkMediaPlayer has public constructors, but this stub's private one allows no
     * instance.
     */
    private IjkMediaPlayer() {
    }

    /** Loads the player's native libraries once (nothing to load here); the loader may be null. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /** Starts the native profiler of the named library (no native code runs here). */
    public static void native_profileBegin(String libName) {
    }

    /** Returns the player to its idle state (no native player runs here). */
    public void reset() {
    }

    /** Frees the native player (no native player runs here). */
    public void release() {
    }
}
