package unnamed;

import com.zendador.log.Luke;

public final class CoreInitListener implements TbsInitializer.InitCallback {
    @Override
    public void onCoreInitFinished() {
        Luke.debug(Luke.INSTANCE, "Webview", "onCoreInitFinished", null, null, 12, null);
        // Once the core is ready, cookies are pushed even if unchanged, since earlier pushes may
        // have preceded it.
        WebviewManager.instance.refreshCookies(true);
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        String msg = "isX5Core: " + isX5Core;
        Luke.debug(Luke.INSTANCE, "Webview", msg, null, null, 12, null);
    }
}
