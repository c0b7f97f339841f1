/*
 * String keys for the extras that QiNiuUploadActivity reads from its launching Intent: log paths,
 * account and log ID.
 */
package com.youzan.mobile.zanlog.ui;

public interface IntentConstant {
    /**
     * QiNiuUploadActivity的入参
     */
    interface ExtralKey {
        /**
         * 要上传的日志路径
         */
        String LOG_PATH = "log_path";

        /**
         * 用户标志
         */
        String UPLOAD_ACCOUNT = "upload_account";

        /**
         * 上传的日志ID
         */
        String UPLOAD_LOG_ID = "upload_log_id";
    }
}
