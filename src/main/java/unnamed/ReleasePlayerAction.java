/*
 * Kotlin no-argument function that resets and then releases one IjkMediaPlayer;
 * IjkVideoPlayer.releasePlayer passes it to ThreadUtils.createThread.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleasePlayerAction extends Lambda implements Function0 {
    public final IjkMediaPlayer player;

    public ReleasePlayerAction(IjkMediaPlayer player) {
        super(0);
        this.player = player;
    }

    @Override
    public Object invoke() {
        // Returns Unit.INSTANCE as the result, since there is no value to give back.
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        // Any Throwable from reset or release is logged and swallowed, so a failing player cannot
        // propagate out of invoke.
        try {
            this.player.reset();
            this.player.release();
        } catch (Throwable exc) {
            LogBridge.logger.log("releaseIjkMediaPlayer exception", exc);
        }
    }
}
