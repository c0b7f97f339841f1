/*
 * One shared instance. startDownload fetches a package on its own thread into a "_tmp" file and
 * renames it when done. Progress, completion and errors are posted to every download listener on
 * the main thread, and AppConfig's downloading flag is cleared at the end. The update check's
 * results reach the check callbacks the same way. reportCancel stores a "cancel_<packageId>" key,
 * which showUpdate later reads to stay silent for that package.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.youzan.apub.updatelib.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the download of an update package and tells the registered listeners (by tag) of its
 * progress on the main thread; installs a downloaded package; keeps the packages the user
 * dismissed.
 */
public final class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    /**
     * Keyed by tag, so registering a second listener under a tag replaces the first. Concurrent
     * maps let the download thread loop over the values while the main thread adds or removes
     * entries. A listener added mid-download hears only the later events.
     */
    private final Map<String, DownloadListener2> listeners = new ConcurrentHashMap<>();
    private final Map<String, CheckCallback> checkCallbacks = new ConcurrentHashMap<>();
    /**
     * Every callback is posted here, so listeners and callbacks always run on the main thread,
     * whichever thread reported.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until init runs.
     */
    public Context appContext;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        appContext = application;
    }

    public void registerDownloadListener(Context context, DownloadListener2 listener, String tag) {
        listeners.put(tag, listener);
    }

    public void unregisterDownloadListener(Context context, String tag) {
        listeners.remove(tag);
    }

    /**
     * Downloads url into a temporary file of the version's folder and renames it when complete.
     */
    public void startDownload(Context context, final int packageId, final String versionName, final String url) {
        // The application context keeps the thread from holding on to an activity.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = DownloadDirectories.getDirectory(app, versionName);
                // No folder means no download: listeners get onError and the flag is cleared.
                if (dir == null) {
                    dispatchError(new Throwable("download folder can't be created"));
                    return;
                }
                final File apkFile = new File(dir, DownloadDirectories.fileName(url));
                // If fileName gives "a.apk", the bytes land in "a.apk_tmp", so a cut-off download
                // never carries the package's name.
                File tmpFile = new File(dir, apkFile.getName() + "_tmp");
                HttpClient.download(url, tmpFile, new DownloadListener2() {
                    @Override
                    public void onDownloaded(File file) {
                        // Only a finished file is renamed; a failed rename is reported as an
                        // error, and the _tmp file stays.
                        if (file.renameTo(apkFile)) {
                            // The flag is cleared before the listeners hear of the file.
                            AppConfig.getInstance().setDownloading(false);
                            for (final DownloadListener2 listener : listeners.values()) {
                                // The listener is fixed when the loop runs, so one removed after
                                // this post still gets the call.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloaded(apkFile);
                                    }
                                });
                            }
                        } else {
                            dispatchError(new Throwable("downloaded file can't be renamed"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dispatchError(t);
                    }

                    @Override
                    public void onProgress(final long progress, final long total) {
                        // Each progress report becomes one post per listener, with progress and
                        // total as HttpClient gives them.
                        for (final DownloadListener2 listener : listeners.values()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, total);
                                }
                            });
                        }
                    }
                });
            }
        }, "update-download").start();
    }

    /**
     * May run off the main thread. It clears the flag, then posts onError to each listener.
     */
    private void dispatchError(final Throwable t) {
        AppConfig.getInstance().setDownloading(false);
        for (final DownloadListener2 listener : listeners.values()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(t);
                }
            });
        }
    }

    /**
     * Opens the system installer on the package; from Android N on through the app's file
     * provider (authority: package name + ".provider").
     */
    public void installApk(Context context, int packageId, String versionName, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Keeps the dismissed package with the time it was dismissed.
     */
    public void reportCancel(Context context, int packageId) {
        // Package 42 stores "cancel_42" with the current time; showUpdate checks only that the key
        // exists, so the time is not read there.
        context.getSharedPreferences("update_report", Context.MODE_PRIVATE).edit()
                .putLong("cancel_" + packageId, System.currentTimeMillis())
                .apply();
    }

    /** Keeps the callback that is told the answer of an update check (under its tag). */
    public void addCallback(Context context, CheckCallback callback, String tag) {
        // A second callback under the same tag replaces the first.
        checkCallbacks.put(tag, callback);
    }

    public void reportError(Context context, final Throwable error) {
        for (final CheckCallback callback : checkCallbacks.values()) {
            mainHandler.post(() -> callback.onError(error));
        }
    }

    public void reportNoUpdate(Context context) {
        for (final CheckCallback callback : checkCallbacks.values()) {
            mainHandler.post(callback::onNoUpdate);
        }
    }

    /**
     * Tells the callbacks of a newer version, unless the user dismissed this package before and
     * the check doesn't ignore that (a check the user asked for does).
     */
    public void showUpdate(Context context, final int packageId, final ArrayList<String> messages, final String url,
                           final String versionName, final int updateType, boolean ignoreSystemConstraints) {
        // With ignoreSystemConstraints true this check is skipped, so even a dismissed package is
        // offered.
        if (!ignoreSystemConstraints && context.getSharedPreferences("update_report", Context.MODE_PRIVATE)
                .contains("cancel_" + packageId)) {
            return;
        }
        for (final CheckCallback callback : checkCallbacks.values()) {
            mainHandler.post(() -> callback.onUpdate(packageId, messages, url, versionName, updateType));
        }
    }

    /** The prompt of a page that the version's rules name, with that page's description. */
    public void showUpgrade(Context context, int packageId, String description, String url, String versionName,
                            int updateType, String pageName) {
        // The description becomes a one-item mutable list, and false keeps dismissed packages
        // hidden.
        showUpdate(context, packageId, new ArrayList<>(Collections.singletonList(description)), url, versionName,
                updateType, false);
    }
}
