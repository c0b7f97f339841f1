/*
 * Turns the answer of an update check into an action. onUpdate builds and launches the update page
 * from the values the check returned. onNoUpdate and onError show a toast only when
 * callbackIfNoUpdate is set.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;

/**
 * What the app does with the answer of an update check: a newer version opens the update page; when
 * the user asked for the check, no newer version or a failed check is said in a toast.
 */
public class CheckCallback {

    private final ClientInfo config;
    /**
     * Set when the user asked for the check. It gates both toasts and is passed to the update page
     * as its manual flag.
     */
    private final boolean callbackIfNoUpdate;

    public CheckCallback(ClientInfo config, boolean callbackIfNoUpdate) {
        this.config = config;
        this.callbackIfNoUpdate = callbackIfNoUpdate;
    }

    /** updateType 2 is a forced update: the page can't be left without it. */
    public void onUpdate(int packageId, ArrayList<String> messages, String url, String versionName, int updateType) {
        // Any updateType other than 2, such as 1, launches a page that isn't forced. The config
        // must have its Application set, because getContext returns that Application.
        new UpdateLauncher.Builder(config.getContext())
                .setPackageId(packageId)
                .setMessages(messages)
                .setUrl(url)
                .setVersionName(versionName)
                .setForce(updateType == 2)
                .setManual(callbackIfNoUpdate)
                .build()
                .launch();
    }

    public void onNoUpdate() {
        if (callbackIfNoUpdate) {
            Toast.makeText(config.getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(Throwable error) {
        if (callbackIfNoUpdate) {
            Toast.makeText(config.getContext(), "检查更新失败", Toast.LENGTH_SHORT).show();
        }
    }
}
