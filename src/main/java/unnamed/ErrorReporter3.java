package unnamed;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * 错误日志上报的门面
 *
 */
public final class ErrorReporter3 {

    /**
     * This forwards unchanged to the coroutines ChannelsKt.cancelConsumed, adding no filtering or extra context.
     */
    public static final void reportError(ReceiveChannel<?> vcontext, Throwable e) {
        ChannelsKt.cancelConsumed(vcontext, e);
    }
}
