/*
 * Contracts for the two upload steps: sending a backup file to storage to get its URL, and the
 * gateway calls that report it.
 */
package com.youzan.mobile.zanlog.upload;

import com.youzan.mobile.zanlog.upload.entity.NeedUploadResponse;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

import rx.Observable;

public interface Uploader {

  /**
   * 上传数据
   *
   * @return 返回数据对象
   */
  Observable<String> uploadFile(BackupFileInfo backupFileInfo);

  interface CarmenUploader {

    Observable<NeedUploadResponse> needUpload();

    Observable<Boolean> uploadAppInfo();

    Observable<Boolean> uploadLogUrl(String logUrl, String logId);
  }
}
