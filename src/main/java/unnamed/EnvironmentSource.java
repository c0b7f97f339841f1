/*
 * Crash reporting can read the current state directly (isOnline, getNetworkType), or follow it
 * through callbacks that receive the new flag and type together.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Network state for crash events: whether the device is online, the kind of network, and
 * listeners told of changes (connected flag, network type).
 */
public interface EnvironmentSource {

    void addListener(Function2<? super Boolean, ? super String, Unit> callback);

    boolean isOnline();

    String getNetworkType();
}
