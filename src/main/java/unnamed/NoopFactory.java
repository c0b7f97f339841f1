/*
 * Gives every OkHttp call EventListener.NONE, so no network events are reported.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class NoopFactory implements EventListener.Factory {
    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }
}
