/*
 * Keeps the update settings in one shared instance reached through getInstance. Setters change the
 * settings at run time, and the getters return the stored values whatever Context they are given.
 */
package unnamed;

import android.content.Context;

/**
 * Settings of the app update flow: whether a download is running, whether the update dialog
 * closes on an outside touch, whether a download may go on after the dialog is left, and how
 * long after the first start the update check waits.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Volatile, so a flag set on a download thread is seen at once by any thread that checks it;
     * the other settings have no such guarantee.
     */
    private volatile boolean downloading;
    private boolean cancelableOnTouchOutside = false;
    private boolean backgroundDownload = true;
    private long firstOpenInterval = 0L;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isCancelableOnTouchOutside() {
        return cancelableOnTouchOutside;
    }

    public void setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
    }

    public boolean allowsBackgroundDownload(Context context) {
        return backgroundDownload;
    }

    public void setBackgroundDownload(boolean allowed) {
        this.backgroundDownload = allowed;
    }

    public long getFirstOpenInterval(Context context) {
        return firstOpenInterval;
    }

    public void setFirstOpenInterval(long interval) {
        this.firstOpenInterval = interval;
    }
}
