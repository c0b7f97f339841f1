/*
 * Runs an app's self-update flow on a background executor. initialize builds the client details,
 * records the first-open time when the version name changes, creates the downloader and reports a
 * start event. startDownload passes that state to an ApkDownloader, and installApk reports a
 * result code before launching the system package installer. The info, updateInfo and preferences
 * fields are set only inside initialize's background task, so the other calls depend on that task
 * having run first.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class AppUpdateManager {

    /**
     * Client details built in initialize; null until its background task has run.
     */
    private ClientInfo info;
    private DefaultFileDownloader updateInfo;
    /**
     * Created lazily by checkVersionChange, so it exists only after initialize's task reaches that
     * step.
     */
    private PreferenceStore preferences;

    private AppUpdateManager() {
    }

    public static AppUpdateManager getInstance() {
        return SingletonHolder2.get();
    }

    public DefaultFileDownloader getUpdateInfo() {
        return this.updateInfo;
    }

    /**
     * Example: a saved time of 1,000 ms and a period of 500 ms give true from 1,500 ms on; a
     * missing key reads as 0, so only the period has to pass.
     */
    public boolean isFirstOpenPeriodElapsed(Context context) {
        long savedTime = this.preferences.getLong("key_new_version_install_first_open_time", 0L);
        long period = AppConfig.getInstance().getFirstOpenInterval(context);

        return System.currentTimeMillis() >= savedTime + period;
    }

    public void startDownload(final boolean wifiOnly, final boolean force, final boolean showDialog) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Below KitKat without write-storage permission, the download is skipped with no
                // report or callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && ContextCompat.checkSelfPermission(AppUpdateManager.this.info.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                new ApkDownloader(AppUpdateManager.this.info, AppUpdateManager.this.updateInfo).checkVersion(wifiOnly, force, showDialog);
            }
        });
    }

    public ClientInfo getInfo() {
        return info;
    }

    /**
     * Returns at once; the fields below are filled later on the executor thread.
     */
    public void initialize(final Context context, final String appId, final String token, final String version, final String channel) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                info = new ClientInfo();
                info.setApplication((Application) context.getApplicationContext());
                info.setAppId(appId);
                info.setVersionName(AppUtils2.getVersionName(context));
                AppUpdateManager.this.info.setVersionName(AppUtils2.getVersionName(context));
                String dfp = ZanDeviceInfoManager.getDFP();
                try {
                    // A name-based UUID from the fingerprint bytes gives the same id on every
                    // launch, while an empty fingerprint gives a new random id each time.
                    info.setDeviceId(TextUtils.isEmpty(dfp) ? UUID.randomUUID() : UUID.nameUUIDFromBytes(dfp.getBytes("utf8")));
                } catch (UnsupportedEncodingException e) {
                    info.setDeviceId(UUID.randomUUID());
                    e.printStackTrace();
                }
                info.setVersionCode(AppUtils2.getVersionCode(context));
                info.setPackageName(context.getPackageName());
                info.getExtras().put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
                info.setChannel(channel);
                // Must run before anything reads preferences, because this call is where the store
                // is created.
                checkVersionChange(context);
                updateInfo = new DefaultFileDownloader(token, version);
                ReportManager.getInstance().init(info.getApplication());
                UpdateManager.getInstance().registerActivityCallbacks(info.getApplication());
                // Runs last so that the reporter receives the finished updateInfo and info.
                new ErrorReporter2(updateInfo, info).reportStart();
            }
        });
    }

    public void installApk(final int errorCode, final String errorDesc, final String filePath) {
        BackgroundExecutor.getInstance().execute(
                new Runnable() {

                    private void showFailureToast() {
                        Toast.makeText(info.getApplication(), "安装失败，请到应用商店进行更新", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void run() {
                        // The result is reported before the install attempt, whether or not the
                        // install succeeds.
                        new ErrorReporter2(updateInfo, info).report(errorCode, errorDesc);

                        try {
                            Intent install = new Intent("android.intent.action.VIEW");
                            Uri uri = Uri.fromFile(new File(filePath));
                            // From API 24 the file has to be shared through the FileProvider
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The authority is the package name plus ".provider", which has to
                                // match a FileProvider declared in the manifest, or getUriForFile
                                // throws.
                                String authority = info.getApplication().getPackageName();
                                uri = FileProvider.getUriForFile(info.getApplication(), authority + ".provider", new File(filePath));
                                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            // addFlags keeps the grant flags set above; NEW_TASK is required
                            // because the activity is started from the application context.
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            info.getApplication().startActivity(install);
                        } catch (Exception e) {
                            // A Toast needs a Looper thread, so it is posted to the main thread
                            // from this executor thread.
                            new Handler(Looper.getMainLooper()).post(() -> showFailureToast());
                        }
                    }
                }
        );
    }

    private void checkVersionChange(Context context) {
        String versionName = AppUtils2.getVersionName(context);
        if (this.preferences == null) {
            this.preferences = new PreferenceStore(context);
        }

        String lastVersionName = this.preferences.getString("key_current_version_name", "");
        // A saved name that is missing (read as "") or different counts as a new version and
        // resets the first-open time.
        if (!versionName.equals(lastVersionName)) {
            this.preferences.putString("key_current_version_name", versionName);
            this.preferences.putLong("key_new_version_install_first_open_time", System.currentTimeMillis());
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, and class
     * initialization keeps that thread-safe.
     */
    private static class SingletonHolder2 {

        public static final AppUpdateManager INSTANCE = new AppUpdateManager();

        private SingletonHolder2() {
        }

        public static AppUpdateManager get() {
            return INSTANCE;
        }

    }

}
