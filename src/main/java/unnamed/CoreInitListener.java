/*
 * Handles the web engine's init callbacks: when the core finishes, it forces a cookie refresh in
 * WebviewManager, and when the view finishes, it only logs the flag it receives.
 */
package unnamed;

import com.zendador.log.Luke;

public final class CoreInitListener implements AgWeb.InitCallback {
    @Override
    public void onCoreInitFinished() {
        Luke.INSTANCE.debug("Webview", "onCoreInitFinished");
        WebviewManager.instance.refreshCookies(true);
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        String msg = "isX5Core: " + isX5Core;
        Luke.INSTANCE.debug("Webview", msg);
    }
}
