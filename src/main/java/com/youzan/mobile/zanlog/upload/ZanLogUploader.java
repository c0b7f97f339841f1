/*
 * Runs one upload-and-report cycle: a file Uploader stores the backup and yields a URL, then the
 * CarmenUploader reports that URL and emits whether it succeeded. URLs are cached per log ID in a
 * static map that all instances share. A later cycle with the same log ID skips the file upload
 * and only reports again. Instances come from the Builder, which requires a context and an
 * Uploader.
 */
package com.youzan.mobile.zanlog.upload;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.youzan.mobile.zanlog.Log;
import com.youzan.mobile.zanlog.config.ConfigCenter;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

import java.util.Hashtable;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

/**
 * a uploader
 */

public class ZanLogUploader {

  /**
   * Maps log ID to uploaded file URL; Hashtable keeps gets and puts from different threads
   * consistent.
   */
  private static final Map<String, String> cache = new Hashtable<>();
  private Context context;
  private String account;
  private String logId;
  private BackupFileInfo mBackupFileInfo;
  private Gson gson;
  private Uploader.CarmenUploader mCarmenUploader;
  private Uploader uploader;

  private ZanLogUploader(Builder builder) {
    this.context = builder.context;
    this.uploader = builder.uploader;
    this.account = builder.account;
    this.logId = builder.logId;
    this.mBackupFileInfo = builder.backupFileInfo;
    this.mCarmenUploader = builder.mCarmenUploader;
    this.gson = new GsonBuilder().disableHtmlEscaping().create();
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context.getApplicationContext());
  }

  /**
   * upload and notify
   */
  public Observable<Boolean> uploadLogFile() {
    // Until ConfigCenter is initialised, no network call is made and the result is simply false.
    if (!ConfigCenter.getInstance().isInit()) {
      return Observable.just(false);
    }
    if (!TextUtils.isEmpty(logId)) {
      String cacheLog = cache.get(logId);
      // On a cache hit the stored URL is reused and only reported, e.g. when an earlier upload
      // worked but its report failed.
      if (!TextUtils.isEmpty(cacheLog)) {
        return mCarmenUploader.uploadLogUrl(cacheLog, logId);
      }
    }
    return uploader.uploadFile(mBackupFileInfo)
        .flatMap(new Func1<String, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(String qiNiuUploadResponse) {
            // An empty URL, as from a null backup, ends the cycle with false.
            if(TextUtils.isEmpty(qiNiuUploadResponse)){
              return Observable.just(false);
            }
            if (!TextUtils.isEmpty(logId)) {
              // The URL is cached before reporting, so it is kept even if the report below fails.
              cache.put(logId, qiNiuUploadResponse);
            }
            return mCarmenUploader.uploadLogUrl(qiNiuUploadResponse, logId);
          }
        });
  }

  public static class Builder {

    public Builder(Context context) {
      this.context = context;
    }

    private Context context;
    private String account;
    private String logId;
    private BackupFileInfo backupFileInfo;

    private Uploader.CarmenUploader mCarmenUploader;

    private Uploader uploader;

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder backupFileInfo(BackupFileInfo backupFileInfo) {
      this.backupFileInfo = backupFileInfo;
      return this;
    }

    /**
     * Context and uploader are mandatory; a CarmenUploader not set through cpUploader falls back
     * to Log.getCarmenUploader().
     */
    public ZanLogUploader build() {
      if (this.context == null) throw new RuntimeException("context is null");
      if (this.uploader == null) throw new RuntimeException("uploader is null");
      if (mCarmenUploader == null) {
        mCarmenUploader = Log.getCarmenUploader();
      }
      return new ZanLogUploader(this);
    }

    public Builder cpUploader(Uploader.CarmenUploader uploader) {
      this.mCarmenUploader = uploader;
      return this;
    }

    public Builder logId(String logId) {
      this.logId = logId;
      return this;
    }

    public Builder uploader(Uploader ZanLogUploader) {
      this.uploader = ZanLogUploader;
      return this;
    }
  }
}
