/*
 * Keeps a static upload flag, false until set, and a static two-path list, and every caller shares
 * both through the instance's methods.
 */
package unnamed;

import java.util.ArrayList;

public final class LogUploadConfig {

    public static boolean uploadEnabled;

    public static final LogUploadConfig instance = new LogUploadConfig();

    public static final ArrayList<String> paths = new ArrayList();

    static {
        paths.add("/v3/log");
        paths.add("/api/oauthentry/app.offlinelog.log/1.0.0/needupload");
    }

    /**
     * Hands out the shared list itself, so one caller's edits reach every other caller.
     */
    public final ArrayList<String> getPaths() {
        return paths;
    }

    public final boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public final void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }
}
