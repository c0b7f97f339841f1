package unnamed;

import androidx.annotation.NonNull;

import com.zendador.mobile.bugsnag.Event;

/**
 * A callback that is given a Bugsnag event.
 */
public interface ErrorCallback {
    /**
     * @param event the event
     * @return the callback's verdict on the event
     */
    boolean shouldSend(@NonNull Event event);
}
