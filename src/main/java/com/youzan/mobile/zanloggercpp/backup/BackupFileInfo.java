/*
 * Describes one backup request: the zip file to produce, a set of log dates, a BackupDir tree of
 * extra files, and an auto-delete flag. Chained setters fill these in. toJson produces an object
 * with the keys backupFile, logs and files, which LogWriter.doBackup passes to the native side.
 * parseFilesJson reads the tree and the dates back from such text.
 */
package com.youzan.mobile.zanloggercpp.backup;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.zanloggercpp.util.DateUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupFileInfo implements FileJson {

    private static final String KEY_BACKUP_FILE_NAME = "backupFile";
    private static final String KEY_LOG = "logs";
    private static final String KEY_FILES = "files";

    private File backupFile;

    /**
     * A set, so dates added twice, for example by overlapping addLogDate calls, are stored once.
     */
    private HashSet<String> logFileDates;

    private BackupDir files;

    private boolean autoDelete = true;

    public BackupFileInfo(File backupFile) {
        this.backupFile = backupFile;
        this.logFileDates = new HashSet<>();
        this.files = new BackupDir();
    }

    public static BackupFileInfo getDefault(Context context) {
        File zanLogger = context.getExternalFilesDir("zanLogger");
        // The archive goes under zanLogger/backup/ in the app's external files dir, and the
        // millisecond time makes each call's name distinct.
        String name = "backup/" + context.getPackageName() + "_" + System.currentTimeMillis() + "_log.zip";
        File targetFile = new File(zanLogger, name);
        // Starts with log dates for today and the six days before it.
        return new BackupFileInfo(targetFile).addLogDate(7);
    }

    public void delete() {
        if (backupFile.exists()) {
            backupFile.delete();
        }
    }

    public BackupFileInfo addDir(String alias, BackupDir backupDir) {
        this.files.addDir(alias, backupDir);
        return this;
    }

    public BackupFileInfo addFile(String alias, BackupFile backupFile) {
        this.files.addFile(alias, backupFile);
        return this;
    }

    public BackupFileInfo addLogDate(String... dates) {
        logFileDates.addAll(Arrays.asList(dates));
        return this;
    }

    public BackupFileInfo autoDelete(boolean autoDel) {
        this.autoDelete = autoDel;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject backupFileInfo = new JSONObject();
        try {
            backupFileInfo.put(KEY_BACKUP_FILE_NAME, backupFile.getAbsolutePath());
            backupFileInfo.put(KEY_LOG, new JSONArray(logFileDates));
            backupFileInfo.put(KEY_FILES, files.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backupFileInfo;
    }

    public BackupFileInfo addLogDate(int day) {
        long now = (new Date()).getTime();
        // Steps back one day per pass: with day 3, the dates for now, now minus 24 h and now minus
        // 48 h are added; zero or a negative count adds none.
        for (int i = 0; i < day; i++) {
            String logFileDate = DateUtil.getLogDate(now);
            logFileDates.add(logFileDate);
            now -= 24 * 60 * 60 * 1000L;
        }
        return this;
    }

    public File getBackupFile() {
        return backupFile;
    }

    public HashSet<String> getLogFileDates() {
        // Returns a copy, so callers cannot change the stored set.
        return new HashSet<>(logFileDates);
    }

    public boolean isAutoDelete() {
        return autoDelete;
    }


    public BackupFileInfo parseFilesJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return this;
        }

        JSONObject filesJson;
        try {
            filesJson = new JSONObject(json);
            // With a files key, the tree is replaced from that object, and if logs is present the
            // dates are cleared and refilled; without it, the whole object is read as the tree and
            // the dates stay as they were.
            if (filesJson.has(KEY_FILES)) {
                JSONObject filesObject = filesJson.optJSONObject(KEY_FILES);
                // If files holds no object, optJSONObject gives null, and the failure that
                // BackupDir.fromJson catches leaves an empty tree.
                files = BackupDir.fromJson(filesObject);
                if (filesJson.has(KEY_LOG)) {
                    logFileDates.clear();
                    JSONArray logs = filesJson.optJSONArray(KEY_LOG);
                    if (logs != null) {
                        for (int i = 0; i < logs.length(); i++) {
                            logFileDates.add(logs.getString(i));
                        }
                    }
                }
            } else {
                files = BackupDir.fromJson(filesJson);
            }
        } catch (JSONException e) {

        }
        return this;
    }

}
