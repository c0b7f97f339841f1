/*
 * Kotlin three-argument function that routes log calls, given as priority, message and throwable,
 * to Luke under the Player tag. The shared INSTANCE serves as a log callback.
 */
package unnamed;

import com.zendador.log.Luke;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PlayerLogFunction extends Lambda implements Function3 {
    public static final PlayerLogFunction INSTANCE = new PlayerLogFunction();

    public PlayerLogFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object priority, Object msg, Object tr) {
        logByPriority(((Number) priority).intValue(), (String) msg, (Throwable) tr);
        return Unit.INSTANCE;
    }

    public final void logByPriority(int priority, String message, Throwable throwable) {
        // Priority 4 logs at info level and 6 at error level. Any other value, such as 3 or 5,
        // logs at debug level.
        switch (priority) {
            default:
                Luke.debug(Luke.INSTANCE, "Player", message, throwable, null, 8, null);
                break;
            case 4:
                Luke.info(Luke.INSTANCE, "Player", message, throwable, null, 8, null);
                break;
            case 6:
                Luke.logError(Luke.INSTANCE, "Player", message, throwable, null, 8, null);
                break;
        }
    }
}
