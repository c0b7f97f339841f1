/*
 * Calls the gateway's offline-log service for ZanLogUploader: it asks whether logs are wanted,
 * reports app and device details, and reports where an uploaded log file now lives. Each call
 * builds a fresh service from the ConfigCenter context and fills its parameters from ConfigCenter.
 * Every response goes through NetTransformer, and the two reporting calls reduce the resulting map
 * to its is_success flag.
 */
package com.youzan.mobile.zanlog.upload;

import android.text.TextUtils;

import com.youzan.mobile.zanlog.config.ConfigCenter;
import com.youzan.mobile.zanlog.upload.entity.NeedUploadResponse;
import com.youzan.mobile.zanlog.upload.service.NetworkServiceFactory;
import com.youzan.mobile.zanlog.upload.service.OfflineLogService;
import com.youzan.mobile.zanlog.upload.transformer.NetTransformer;

import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

public class DefaultCarmenUpload implements Uploader.CarmenUploader {
  private static final String PLATFORM = "Android";

  @Override public Observable<NeedUploadResponse> needUpload() {
    OfflineLogService offlineLogService =
        NetworkServiceFactory.create(ConfigCenter.getInstance().getContext(), OfflineLogService.class,
            "https://gateway.example/api/oauthentry/");
    // Identifies the caller by package name and device ID, authorised with the current access
    // token.
    return offlineLogService.needUpload(
        ConfigCenter.getInstance().getContext().getPackageName(),
        ConfigCenter.getInstance().getDeviceId(),
        ConfigCenter.getInstance().getAccessToken())
        .compose(new NetTransformer<>());
  }

  @Override public Observable<Boolean> uploadAppInfo() {
    ConfigCenter configCenter = ConfigCenter.getInstance();
    // Every field is read from the ConfigCenter instance; the device type field is "3" when isHd()
    // is true and "2" otherwise.
    return NetworkServiceFactory.create(configCenter.getContext(), OfflineLogService.class,
        "https://gateway.example/api/oauthentry/")
        .uploadAppInfo(configCenter.getAccount(), configCenter.getPushToken(),
            configCenter.getContext().getPackageName(), configCenter.isHd() ? "3" : "2",
            configCenter.getOsVersion(), configCenter.getAppVersion(), configCenter.getDeviceId(),
            configCenter.getDeviceName(), configCenter.getAccessToken())
        .compose(new NetTransformer<>())
        .map(new Func1<Map<String, Object>, Boolean>() {
          @Override
          public Boolean call(Map<String, Object> qiNiuUploadResponse) {
            Boolean success = (Boolean) qiNiuUploadResponse.get("is_success");
            // A response without is_success counts as a failure rather than failing on unboxing.
            return success != null && success;
          }
        });
  }

  @Override public Observable<Boolean> uploadLogUrl(String logUrl, String logId) {
    OfflineLogService offlineLogService =
        NetworkServiceFactory.create(ConfigCenter.getInstance().getContext(), OfflineLogService.class,
            "https://gateway.example/api/oauthentry/");

    // Without a log ID the URL is reported against the device ID and package name; with one, it is
    // tied to that log ID instead.
    return (TextUtils.isEmpty(logId)
        ? offlineLogService.uploadLogUrl(logUrl,
            ConfigCenter.getInstance().getDeviceId(),
            ConfigCenter.getInstance().getPackageName(),
            ConfigCenter.getInstance().getAccessToken())
        : offlineLogService.uploadLogUrl(logUrl, logId, ConfigCenter.getInstance().getAccessToken()))
        .compose(new NetTransformer<>())
        .map(new Func1<Map<String, Object>, Boolean>() {
          @Override
          public Boolean call(Map<String, Object> qiNiuUploadResponse) {
            Boolean success = (Boolean) qiNiuUploadResponse.get("is_success");
            return success != null && success;
          }
        });
  }
}
