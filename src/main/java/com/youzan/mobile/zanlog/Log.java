/*
 * Static entry point that routes log calls to one shared Logger and wires up the logging SDK. init
 * runs while both default printers are unset. It marks ConfigCenter as initialised, copies
 * LogConfig values into it, and attaches a disk printer plus a console printer that prints only in
 * debuggable builds. It then starts network monitoring and optional five-minute backups, and
 * finally reports app info. That report's completion or failure triggers a server query asking
 * whether this device should upload its logs. Uploads can also be triggered by JSON passed to
 * handleImContent, and the upload and backup paths return early until init has set ConfigCenter's
 * init flag.
 */
package com.youzan.mobile.zanlog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.youzan.mobile.zanlog.config.ConfigCenter;
import com.youzan.mobile.zanlog.report.SkyLogManager;
import com.youzan.mobile.zanlog.upload.DefaultCarmenUpload;
import com.youzan.mobile.zanlog.upload.QiNiUploader;
import com.youzan.mobile.zanlog.upload.Uploader;
import com.youzan.mobile.zanlog.upload.ZanLogUploader;
import com.youzan.mobile.zanlog.upload.entity.NeedUploadResponse;
import com.youzan.mobile.zanlog.upload.response.LoggerDefaultSubscriber;
import com.youzan.mobile.zanlog.util.FileUtils;
import com.youzan.mobile.zanlog.util.NetworkManager;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.Observable;

public final class Log {

    /**
     * Values 2 to 7 match android.util.Log's levels; NET (8) is an extra level above ASSERT.
     */
    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

    public static final int ASSERT = 7;

    public static final int NET = 8;

    /**
     * Shared logger that the static helpers forward to; setLogger swaps it, and printers added
     * earlier stay on the previous instance.
     */
    private static Logger sLogger = new ZanLogger();

    /**
     * Together with sAndroidLogPrinter this doubles as the init guard: init runs only while both
     * are null, and clearLogPrinters resets them.
     */
    private static DiskLogPrinter sDiskLogPrinter = null;

    private static AndroidLogPrinter sAndroidLogPrinter = null;

    /**
     * Backend client used both for the app-info report and for the need-upload query.
     */
    private static Uploader.CarmenUploader sCarmenUploader = new DefaultCarmenUpload();

    private Log() {
    }

    /**
     * Adds a printer to the logger.
     *
     * @param printer to be added to log printer list
     */

    public static void addLogPrinter(@NonNull Printer printer) {
        sLogger.addPrinter(printer);
    }

    /**
     * Asks the backend whether this device should upload logs and passes each response to
     * handleNeedUploadMessage; it does nothing before init.
     */
    private static void checkNeedUpload() {
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        sCarmenUploader.needUpload()
                .subscribe(new LoggerDefaultSubscriber<NeedUploadResponse>() {
                    @Override
                    public void onNext(NeedUploadResponse carmenResponse) {
                        super.onNext(carmenResponse);
                        handleNeedUploadMessage(carmenResponse);
                    }
                });
    }

    /**
     * It clears all log printers
     */
    public static void clearLogPrinters() {
        // Nulling both fields reopens init, so a later init call would create and attach fresh
        // printers.
        sLogger.clearLogPrinters();
        sAndroidLogPrinter = null;
        sDiskLogPrinter = null;
    }

    /**
     * @hide
     */
    public static void d(String tag, String message, Object... args) {
        sLogger.d(message, args);
    }

    /**
     * @hide
     */
    /**
     * Flushes the data of the logger's printers.
     */
    public static void flush() {
        sLogger.flush();
    }

    public static Uploader.CarmenUploader getCarmenUploader() {
        return sCarmenUploader;
    }

    /**
     * Returns an empty string before init or after clearLogPrinters, when no disk printer exists.
     */
    public static String getDefaultLogPath() {
        if (sDiskLogPrinter != null) {
            return sDiskLogPrinter.getLogPath();
        }
        return "";
    }

    /**
     * @return the chosen implementation of {@link Logger}
     */
    public static Logger getLogger() {
        return sLogger;
    }

    /**
     * Entry point for upload requests arriving as a JSON string; any parse or upload-setup failure
     * is caught and logged under tag LOG rather than thrown.
     */
    public static void handleImContent(String json) {
        try {
            if (!ConfigCenter.getInstance().isInit()) {
                return;
            }
            NeedUploadResponse needUploadResponse = new Gson().fromJson(json, NeedUploadResponse.class);
            handleNeedUploadMessage(needUploadResponse);
        } catch (Throwable ex) {
            Log.e("LOG", ex, "handleNeedUploadMessage");
        }
    }

    private static void handleNeedUploadMessage(NeedUploadResponse response) {
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        // The request must name this device's id and this app's package and must ask for an
        // upload; a null response or any mismatch is ignored, and TextUtils.equals treats two
        // nulls as equal.
        if (response != null && TextUtils.equals(response.getDeviceId(), ConfigCenter.getInstance().getDeviceId())
                && TextUtils.equals(response.getBundleId(), ConfigCenter.getInstance().getPackageName())
                && response.isNeedUpload()) {
            Context context = ConfigCenter.getInstance().getContext();
            // The response param is parsed into the set of backup files to send.
            BackupFileInfo backupFileInfo = BackupFileInfo.getDefault(context)
                    .parseFilesJson(response.getParam());
            ZanLogUploader zanLogUploader = ZanLogUploader.newBuilder(context)
                    .backupFileInfo(backupFileInfo)
                    .logId(String.valueOf(response.getLogId()))
                    .uploader(new QiNiUploader(context))
                    .build();
            // Subscribing is what starts the upload; its results go to the default subscriber.
            zanLogUploader.uploadLogFile()
                    .subscribe(new LoggerDefaultSubscriber<>());
        }
    }

    /**
     * 初始化日志sdk
     * @param logConfig
     */
    public static void init(LogConfig logConfig) {
        // Runs only while both printers are unset, so repeated calls do nothing until
        // clearLogPrinters.
        if (sDiskLogPrinter == null && sAndroidLogPrinter == null) {
            // Set first because uploadAppInfo, initAutoBackup and log all check this flag; setting
            // it later would make those calls return early.
            ConfigCenter.getInstance().setInit(true);
            final Context applicationContext = logConfig.getContext().getApplicationContext();
            ConfigCenter configCenter = ConfigCenter.getInstance();
            configCenter.setContext(applicationContext);
            sDiskLogPrinter = new DiskLogPrinter(logConfig.getContext());
            // Console output is enabled only when the app is marked debuggable, and the flag is
            // read on each isLoggable call.
            sAndroidLogPrinter = new AndroidLogPrinter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
            };
            sLogger.addPrinter(sDiskLogPrinter);
            sLogger.addPrinter(sAndroidLogPrinter);
            configCenter.setDataGetter(logConfig.getDataGetter());
            configCenter.setDeviceId(logConfig.getDeviceId());
            configCenter.setOsVersion(logConfig.getOsVersion());
            configCenter.setHd(logConfig.isHd());
            configCenter.setAppVersion(logConfig.getAppVersion());
            configCenter.setMaxKeepDaily(logConfig.getMaxKeepDaily());
            configCenter.setMaxLogSizeMb(logConfig.getMaxLogSizeMb());
            configCenter.setDeviceName(logConfig.getDeviceName());
            //注册网络监听
            NetworkManager.getInstance().registerNetworChangeListener(applicationContext);
            if (logConfig.isAutoBackup()) {
                initAutoBackup();
            }
            // Reports app info; its subscriber then runs checkNeedUpload whether the report
            // completes or fails.
            uploadAppInfo();
            SkyLogManager.get().init(configCenter.getContext());
        }
    }

    private static void initAutoBackup() {
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        // Fires immediately and then every five minutes on the computation scheduler.
        Observable.interval(0L, 5L, TimeUnit.MINUTES, Schedulers.computation())
                .subscribe(new LoggerDefaultSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // Live logs come from ConfigCenter's log path, and copies go to a backup
                        // folder under the original default log path.
                        File originCacheDir = new File(ConfigCenter.getInstance().getLogPath());
                        File backupDir = new File(ConfigCenter.getInstance().getOriginDefaultLogPath(), "backup");
                        // A freshly created backup folder has nothing to prune, so deletion runs
                        // only when the folder already existed.
                        if (!backupDir.exists()) {
                            backupDir.mkdirs();
                        } else {
                            File[] files = backupDir.listFiles();
                            List<File> needDeleteFileList = new ArrayList<>();
                            for (File file : files) {
                                // Keep time in ms: for example 7 days gives 7*24*60*60*1000 =
                                // 604800000. The product is long arithmetic, so large day counts
                                // do not wrap.
                                if (((System.currentTimeMillis() - file.lastModified()) > (ConfigCenter.getInstance().getMaxKeepDaily() * 24L * 60 * 60 * 1000))) {
                                    needDeleteFileList.add(file);
                                }
                            }
                            for (File file : needDeleteFileList) {
                                file.delete();
                            }
                        }
                        for (File file : originCacheDir.listFiles()) {
                            if (file.isFile()) {
                                File targetFile = new File(backupDir, file.getName());
                                // If the live file is now smaller than its backup copy, the larger
                                // backup is moved to a prefixed name before being overwritten.
                                // Example: backup app.log is 500 bytes and live app.log is 200; if
                                // 0app.log is taken, the loop tries 1app.log and renames the
                                // backup to it.
                                if (targetFile.exists() && (file.length() < targetFile.length())) {
                                    File noEmptyFile = new File(backupDir, "0" + file.getName());
                                    int counter = 0;
                                    while (noEmptyFile.exists()) {
                                        noEmptyFile = new File(backupDir, ++counter + file.getName());
                                    }
                                    targetFile.renameTo(noEmptyFile);
                                }
                                // Copies every regular file on each tick, overwriting the
                                // same-named backup; subdirectories are skipped.
                                FileUtils.copy(file, new File(backupDir, file.getName()));
                            }
                        }

                    }
                });
    }

    /**
     * @hide
     */
    public static void json(String tag, String json) {
        sLogger.json(tag, json);
    }

    public static void d(String tag, Object object) {
        sLogger.d(tag, object);
    }

    public static void e(String tag, Throwable throwable, String message, Object... args) {
        sLogger.e(tag, throwable, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        sLogger.e(tag, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        sLogger.i(tag, message, args);
    }

    /**
     * @hide
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        // Unlike the level-specific helpers, this path drops messages until init has run.
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        sLogger.log(priority, tag, message, throwable);
    }

    public static void net(String tag, String message, Object... args) {
        sLogger.net(tag, message, args);
    }

    /**
     * It allows to provide a custom {@link Logger} implementation.
     *
     * @param logger a custom implementation.
     */
    public static void setLogger(@NonNull Logger logger) {
        // Printers attached by init belong to the old logger, so a new logger starts without them
        // unless they are added again.
        sLogger = logger;
    }

    public static void sky(String eventName, int screenId, String eventData, String metaData) {
        sLogger.sky(eventName, screenId, eventData, metaData);
    }

    /**
     * @hide
     */
    public static void uploadAppInfo() {
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        // Only completion and error are overridden, so the need-upload check follows the report
        // either way, and emitted values go to the default subscriber.
        sCarmenUploader.uploadAppInfo()
                .subscribe(new LoggerDefaultSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        checkNeedUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkNeedUpload();
                    }
                });
    }

    public static void v(String tag, String message, Object... args) {
        sLogger.v(tag, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        sLogger.w(tag, message, args);
    }

    public static void wtf(String tag, String message, Object... args) {
        sLogger.wtf(tag, message, args);
    }

    public static void xml(String tag, String xml) {
        sLogger.xml(tag, xml);
    }
}
