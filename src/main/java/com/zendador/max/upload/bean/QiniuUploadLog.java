/*
 * Log record for a failed file upload: callers set a numeric error code, an optional message and
 * an optional exception, and the AppLog methods then produce a readable summary, a stack trace and
 * the default JSON and tag forms.
 */
package com.zendador.max.upload.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.zendador.log.Luke;
import com.zendador.log.sky.AppLog;

import java.util.Map;

@Keep
public final class QiniuUploadLog implements AppLog {

    /**
     * Starts at -1, which matches none of the three known codes, so a record whose code was never
     * set reports the fallback message.
     */
    private int errorCode = -1;
    private String errorMsg;
    /**
     * Left out of Gson serialization when Gson honours Expose annotations; the exception reaches
     * the log through error() instead.
     */
    @Expose(serialize = false)
    private Throwable exception;

    @Override
    public String stringfy() {
        String errMsg;
        switch (errorCode) {
            case 100:
                errMsg = "上传文件不存在";
                break;
            case 101:
                errMsg = "七牛Token获取失败";
                break;
            case 102:
                errMsg = "文件上传到七牛失败";
                break;
            default:
                errMsg = "其它错误";
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[QiniuUpload]上传失败：").append(errMsg);
        // The detail message goes on its own line only when it is non-null and non-empty, so code
        // 101 with no message yields just the header line.
        if (!(errorMsg == null || errorMsg.length() == 0)) {
            sb.append('\n').append(errorMsg);
        }
        return sb.toString();
    }

    @Override
    public String error() {
        return Luke.INSTANCE.stackTraceOf(exception);
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final Throwable getException() {
        return this.exception;
    }

    public final void setException(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public Object json() {
        return AppLog.DefaultImpls.json(this);
    }

    @Override
    public Map<String, String> tag() {
        return AppLog.DefaultImpls.tag(this);
    }
}
