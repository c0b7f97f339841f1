/*
 * Sets up the native media player and its logging. init loads the player libraries once, begins
 * native profiling for the player library, and routes the configured log callback into LogBridge.
 * createPlayer only delegates to PlayerFactory and loads nothing itself. LogConfig carries the
 * callback, which may be null.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlayerBootstrap {

    public static final PlayerBootstrap INSTANCE = new PlayerBootstrap();

    public final void init(LogConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        LogBridge.INSTANCE.setLogCallback(config.getLogCallback());
    }

    public final VideoPlayer createPlayer() {
        return PlayerFactory.create();
    }

    public static final class LogConfig {

        /**
         * Takes a level, a message and an optional throwable; it is only read when init passes it
         * to LogBridge.
         */
        public Function3<? super Integer, ? super String, ? super Throwable, Unit> logCallback;

        public final Function3<Integer, String, Throwable, Unit> getLogCallback() {
            return (Function3<Integer, String, Throwable, Unit>) this.logCallback;
        }

        public final void setLogCallback(Function3<? super Integer, ? super String, ? super Throwable, Unit> function32) {
            this.logCallback = function32;
        }

        public LogConfig(Function3<? super Integer, ? super String, ? super Throwable, Unit> function32) {
            this.logCallback = function32;
        }

        public LogConfig(Function3 function32, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // When bit 1 is set the argument is ignored and the callback is null.
            this((i & 1) != 0 ? null : function32);
        }
    }
}
