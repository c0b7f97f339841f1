/*
 * Wires the app into the config centre through one shared instance; init is the only entry point
 * and does all of its work in a single chained call.
 */
package unnamed;

import android.app.Application;

import com.youzan.mobile.config.ConfigCenter;
import com.youzan.mobile.security.ZanSecurity;

/**
 * Registers the app's own config key with the config centre, which fetches it (token, then the
 * configs) each time the app comes to the foreground; RemoteConfigReader reads what it stored.
 */
public final class AppStartupCoordinator {
    public static final AppStartupCoordinator INSTANCE = new AppStartupCoordinator();

    public final void init(Application app) {
        // The config centre is initialised from the Application first. The key is then registered
        // on the instance that call returns, with version "1.0.0" and credentials read as secured
        // strings.
        ConfigCenter.Companion.init(app).setConfigKey(ConfigScope.DEFAULT.getConfigKey(), "1.0.0", "",
                ZanSecurity.getSecString("CLIENT_ID"), ZanSecurity.getSecString("CLIENT_SECRET"), null);
    }
}
