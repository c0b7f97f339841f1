/*
 * Uploads a backup of the logs to Qiniu and emits the stored file's full URL. Steps run in a fixed
 * order: fetch an upload token from the gateway, have LogWriter write the backup on an IO thread,
 * post it as multipart form data with the token, then optionally delete the backup. A
 * ProgressListener, set only through the two-argument constructor, is passed to the network
 * factory.
 */
package com.youzan.mobile.zanlog.upload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.youzan.mobile.zanlog.config.ConfigCenter;
import com.youzan.mobile.zanlog.upload.response.QiNiuUploadResponse;
import com.youzan.mobile.zanlog.upload.service.NetworkServiceFactory;
import com.youzan.mobile.zanlog.upload.service.OfflineLogService;
import com.youzan.mobile.zanlog.upload.service.QiNiuService;
import com.youzan.mobile.zanlog.upload.transformer.NetTransformer;
import com.youzan.mobile.zanlog.upload.transformer.QiNiuTransformer;
import com.youzan.mobile.zanloggercpp.LogWriter;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import rx.functions.Func1;
import rx.Observable;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * 七牛
 */

public class QiNiUploader implements Uploader {
  private ProgressListener mProgressListener;
  private final Context context;

  public QiNiUploader(@NonNull Context context, ProgressListener listener) {
    // Keeps the application context, so an activity passed in is not held by this uploader.
    this.context = context.getApplicationContext();
    mProgressListener = listener;
  }

  public QiNiUploader(@NonNull Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Uses the factory overload that takes a listener only when one was supplied; otherwise the
   * service is built without progress reporting.
   */
  private QiNiuService createService() {
    if (mProgressListener != null) {
      return NetworkServiceFactory.create(context, QiNiuService.class,
          "https://up.qiniu.com", mProgressListener);
    }
    return NetworkServiceFactory.create(context, QiNiuService.class,
        "https://up.qiniu.com");
  }

  private RequestBody tokenToRequestBody(String token) {
    return RequestBody.create(MediaType.parse("multipart/form-data"), token);
  }

  private MultipartBody.Part transToFileBody(String name, File file) {
    // A missing file still yields a form field of that name, but with an empty value and no file
    // body.
    if (file.exists() == false) {
      return MultipartBody.Part.createFormData(name, "");
    }
    RequestBody requestFile = RequestBody.create(MediaType.parse("application/zip"), file);
    return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
  }

  @Override public Observable<String> uploadFile(final BackupFileInfo backupFileInfo) {
    // A null backup emits an empty string, which ZanLogUploader treats as a failed upload.
    if (backupFileInfo == null) {
      return Observable.just("");
    }

    final String accessToken = ConfigCenter.getInstance().getAccessToken();
    OfflineLogService service = NetworkServiceFactory.create(context, OfflineLogService.class,
        "https://gateway.example/api/oauthentry/");
    return service.getUploadToken(accessToken).compose(new NetTransformer<>())
        .flatMap(new Func1<String, Observable<String>>() {

          @Override public Observable<String> call(final String uploadToken) {
            return Observable.create(new Observable.OnSubscribe<File>() {
              @Override public void call(Subscriber<? super File> subscriber) {
                // Status 0 from LogWriter.doBackup means the backup file was written; any other
                // status becomes an error carrying the file path and status.
                int status = LogWriter.doBackup(backupFileInfo);
                if (status == 0) {
                  subscriber.onNext(backupFileInfo.getBackupFile());
                  subscriber.onCompleted();
                } else {
                  subscriber.onError(new Exception(
                      "backup file failed!!! fileName=" + backupFileInfo.getBackupFile()
                          .getAbsolutePath() + " , status=" + status));
                }
              }
            }).retry(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<File, Observable<String>>() {
                  @Override public Observable<String> call(File backupFile) {
                    // The file part is rebuilt from backupFileInfo.getBackupFile() rather than
                    // from the emitted backupFile.
                    return createService().uploadFile(tokenToRequestBody(uploadToken),
                        transToFileBody("file", backupFileInfo.getBackupFile()))
                        .compose(new QiNiuTransformer<>())
                        .map(new Func1<QiNiuUploadResponse, String>() {
                          @Override
                          public String call(QiNiuUploadResponse qiNiuUploadResponse) {
                            // Deletion happens only after a response has passed QiNiuTransformer,
                            // and only when the backup is marked auto-delete.
                            if (backupFileInfo.isAutoDelete()) {
                              backupFileInfo.delete();
                            }
                            return qiNiuUploadResponse.getAttachment_full_url();
                          }
                        });
                  }
                });
          }
        });
  }
}
