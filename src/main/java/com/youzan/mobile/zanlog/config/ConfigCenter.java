/*
 * Lazily created singleton that holds logger settings: the Android context, the log directory,
 * retention and size limits, app and device identity strings, and two flags. Token and account
 * lookups go to a DataGetter and return empty strings when none is set. setContext must run before
 * any method that reaches getContext, such as the path and package-name methods, or a
 * RuntimeException is thrown. Setting a getter, or getAccount seeing a different account, calls
 * CommonInfoWriter.writeCommonInfo.
 */
package com.youzan.mobile.zanlog.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.youzan.mobile.zanlog.CommonInfoWriter;
import com.youzan.mobile.zanlog.DataGetter;

import java.io.File;

public class ConfigCenter {
    private static final int DEFAULT_DAILY_SIZE = 7;

    private static final double DEFAULT_LOG_FILE_SIZE_MB = 70;

    /**
     * The instance is built when this holder class is initialized, which the JVM does once, on
     * first access through getInstance.
     */
    public static class ZanLoggerConfigHolder {
        private static final ConfigCenter instance = new ConfigCenter();

        private ZanLoggerConfigHolder() {
        }
    }

    private Context mContext;

    private String mLogPath;

    /**
     * Begins and ends with a separator so it can sit between a storage root and a package name,
     * e.g. "/sdcard" + this + "com.example.app" gives "/sdcard/youzan/zanlogs/com.example.app".
     */
    private String DEFAULT_LOG_PATH
            = File.separatorChar + "youzan" + File.separatorChar + "zanlogs" + File.separatorChar;

    private int mMaxKeepDaily = DEFAULT_DAILY_SIZE;

    private double mMaxLogSizeMb = DEFAULT_LOG_FILE_SIZE_MB;

    private String mKdtId;

    private String mAccount;

    private String appVersion;

    private String osVersion;

    private String deviceId;

    private String deviceName;

    private boolean init;

    private boolean hd;

    private DataGetter mDataGetter;

    public String getPushToken() {
        if (mDataGetter == null) {
            return "";
        }
        return mDataGetter.getPushToken();
    }

    public String getAccessToken() {
        if (mDataGetter == null) {
            return "";
        }
        return mDataGetter.getAccessToken();
    }

    /**
     * TextUtils.equals tolerates nulls; if the cached account was "a" and the getter now returns
     * "b", mAccount becomes "b" and common info is written once, while later calls that return "b"
     * write nothing.
     */
    public String getAccount() {
        if (mDataGetter == null) {
            return "";
        }
        String account = mDataGetter.getAccount();
        if (!TextUtils.equals(account, mAccount)) {
            mAccount = account;
            CommonInfoWriter.getInstance().writeCommonInfo();
        }
        return account;
    }

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return ZanLoggerConfigHolder.instance;
    }

    public Context getContext() {
        if (mContext == null) {
            throw new RuntimeException("ConfigCenter context can not be null");
        }
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public int getMaxKeepDaily() {
        return mMaxKeepDaily;
    }

    public void setMaxKeepDaily(int maxKeepDaily) {
        mMaxKeepDaily = maxKeepDaily;
    }

    public double getMaxLogSizeMb() {
        return mMaxLogSizeMb;
    }

    public void setMaxLogSizeMb(double maxLogSizeMb) {
        mMaxLogSizeMb = maxLogSizeMb;
    }

    private String getDefaultLogPath() {
        // Resolves to the app-specific external directory, so the result ends in "zanLogger/log".
        File filesDir = getContext().getExternalFilesDir("zanLogger");
        File logDir = new File(filesDir, "log");
        return logDir.getAbsolutePath();
    }

    /**
     * 返回旧的日志存储路径
     */
    public String getOriginDefaultLogPath() {
        // Uses the external storage root when it is mounted and otherwise falls back to the app's
        // internal files directory.
        String logPath = TextUtils.equals(Environment.getExternalStorageState(),
                Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                : getContext().getFilesDir().getAbsolutePath();
        String parentPath = logPath + DEFAULT_LOG_PATH;
        return parentPath + getContext().getPackageName();
    }

    public String getLogPath() {
        // The default is computed on the first call and kept, so later calls return the same path
        // even if the storage state changes.
        if (TextUtils.isEmpty(mLogPath)) {
            mLogPath = getDefaultLogPath();
        }
        return mLogPath;
    }

    public void setDataGetter(DataGetter dataGetter) {
        mDataGetter = dataGetter;
        // Caching the account here keeps the next getAccount from treating it as a change;
        // writeCommonInfo runs even when the getter is null.
        if (mDataGetter != null) {
            mAccount = mDataGetter.getAccount();
        }
        CommonInfoWriter.getInstance().writeCommonInfo();
    }

    public String getKdtId() {
        return mKdtId;
    }

    public void setKdtId(String kdtId) {
        mKdtId = kdtId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }
}
