package com.youzan.mobile.zanlog.upload;

import com.youzan.mobile.zanlog.upload.entity.NeedUploadResponse;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

import unnamed.Observable2;

/**
 * Uploads a backup file and emits where it was stored.
 */
public interface Uploader {

  /**
   * 上传数据
   *
   * @return 返回数据对象
   */
  Observable2<String> uploadFile(BackupFileInfo backupFileInfo);

  /**
   * Gateway calls that report device info and uploaded log URLs.
   */
  interface CarmenUploader {

    Observable2<NeedUploadResponse> needUpload();

    Observable2<Boolean> uploadAppInfo();

    Observable2<Boolean> uploadLogUrl(String logUrl, String logId);
  }
}
