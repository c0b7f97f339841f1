/*
 * Gives each OkHttp call its own fresh NetworkEventListener, so no listener state is shared
 * between calls.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class NetworkEventListenerFactory implements EventListener.Factory {
    public NetworkEventListenerFactory() {
    }

    @Override
    public EventListener create(Call call) {
        return new NetworkEventListener();
    }
}
