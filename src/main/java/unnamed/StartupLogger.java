/*
 * Kotlin three-argument function singleton that sends log calls to Luke under the
 * RemoteCallRegistry tag: level 4 goes to info and every other level to log.
 */
package unnamed;

import com.zendador.log.Luke;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartupLogger extends Lambda implements Function3 {
    public static final StartupLogger INSTANCE = new StartupLogger();

    public StartupLogger() {
        super(3);
    }

    public final void log(int level, String msg, Throwable t) {
        if (4 == level) {
            Luke.info(Luke.INSTANCE, "RemoteCallRegistry", msg, t, null, 8, null);
        } else {
            Luke.log(Luke.INSTANCE, "RemoteCallRegistry", msg, t, null, 8, null);
        }
    }

    @Override
    public Object invoke(Object level, Object message, Object throwable) {
        // The casts assume a Number, a String and a Throwable; any other argument type throws
        // ClassCastException.
        log(((Number) level).intValue(), (String) message, (Throwable) throwable);
        return Unit.INSTANCE;
    }
}
