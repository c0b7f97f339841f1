/*
 * A stateless singleton: addListener drops the callback, so no connectivity change is ever
 * reported, and both getters return fixed values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used when no connectivity service is available: always online, network type "unknown".
 */
public final class NoopEnvironmentSource implements EnvironmentSource {

    public static final NoopEnvironmentSource INSTANCE = new NoopEnvironmentSource();

    /**
     * Private so that INSTANCE stays the only object.
     */
    private NoopEnvironmentSource() {
    }

    @Override
    public void addListener(Function2<? super Boolean, ? super String, Unit> callback) {
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public String getNetworkType() {
        return "unknown";
    }
}
