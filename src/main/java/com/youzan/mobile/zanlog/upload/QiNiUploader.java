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
import unnamed.Mapper;
import unnamed.Observable2;
import unnamed.RequestBody2;
import unnamed.Scheduler;
import unnamed.Schedulers;
import rx.Subscriber;

/**
 * 七牛
 */

public class QiNiUploader implements Uploader {
  /**
   * Null when built with the one-argument constructor, and then uploads report no progress.
   */
  private ProgressListener mProgressListener;
  private final Context context;

  public QiNiUploader(@NonNull Context context, ProgressListener listener) {
    // Keeps the application context so the uploader does not hold an Activity.
    this.context = context.getApplicationContext();
    mProgressListener = listener;
  }

  public QiNiUploader(@NonNull Context context) {
    this.context = context.getApplicationContext();
  }

  private QiNiuService createService() {
    if (mProgressListener != null) {
      return NetworkServiceFactory.create(context, QiNiuService.class,
          "https://up.qiniu.com", mProgressListener);
    }
    return NetworkServiceFactory.create(context, QiNiuService.class,
        "https://up.qiniu.com");
  }

  private RequestBody2 tokenToRequestBody(String token) {
    return RequestBody2.create(MediaType.parse("multipart/form-data"), token);
  }

  /**
   * A missing file still yields a form part with an empty value, so the request is sent and the
   * server decides.
   */
  private MultipartBody.Part transToFileBody(String name, File file) {
    if (file.exists() == false) {
      return MultipartBody.Part.createFormData(name, "");
    }
    RequestBody2 requestFile = RequestBody2.create(MediaType.parse("application/zip"), file);
    return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
  }

  /**
   * Gets an upload token, runs the native backup, uploads the zip, then emits the file's full URL;
   * a null info emits "".
   */
  @Override public Observable2<String> uploadFile(final BackupFileInfo backupFileInfo) {
    if (backupFileInfo == null) {
      return Observable2.just("");
    }

    final String accessToken = ConfigCenter.getInstance().getAccessToken();
    OfflineLogService service = NetworkServiceFactory.create(context, OfflineLogService.class,
        "https://gateway.example/api/oauthentry/");
    return service.getUploadToken(accessToken).compose(new NetTransformer<>())
        .flatMap(new Mapper<String, Observable2<String>>() {

          @Override public Observable2<String> call(final String uploadToken) {
            return Observable2.create(new Observable2.OnSubscribe<File>() {
              @Override public void call(Subscriber<? super File> subscriber) {
                // Status 0 means the backup file was written; any other status fails the chain,
                // after one retry.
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
            }).retry(1).subscribeOn(Scheduler.io()).observeOn(Schedulers.main())
                .flatMap(new Mapper<File, Observable2<String>>() {
                  @Override public Observable2<String> call(File backupFile) {
                    return createService().uploadFile(tokenToRequestBody(uploadToken),
                        transToFileBody("file", backupFileInfo.getBackupFile()))
                        .compose(new QiNiuTransformer<>())
                        .map(new Mapper<QiNiuUploadResponse, String>() {
                          @Override
                          public String call(QiNiuUploadResponse qiNiuUploadResponse) {
                            // The local backup is removed only after a successful upload response.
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
