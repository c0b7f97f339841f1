/*
 * Holds the parameters of one video upload: a unique key, local video and cover paths, an integer
 * record object type, and a business type and info string. Every field is mutable and may be null;
 * the int defaults to 0. The six-argument constructor sets them all, and the bitmask constructor
 * fills any omitted argument with its default. UploadCallback is how results reach the caller,
 * through onSuccess with this request and the response or onFailure with a code, message and
 * cause.
 */
package com.zendador.mobile.videoupload;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class VideoUploadRequest {
    @Nullable
    private String bizInfo;
    @Nullable
    private String bizType;
    @Nullable
    private String coverPath;
    /**
     * 0 unless set through the constructor or setRecordObjectType.
     */
    private int recordObjectType;
    @Nullable
    private String uniqueKey;
    @Nullable
    private String videoPath;

    /**
     * Implementers must provide onSuccess and onFailure. onProgress and onStart are optional and
     * by default do nothing except check that the receiver is not null.
     */
    public interface UploadCallback {
        void onSuccess(VideoUploadRequest request, VideoUploadResp resp);

        void onFailure(int code, String message, Throwable throwable);

        default void onProgress(long current, long total) {
            DefaultImpls.onProgress(this, current, total);
        }

        default void onStart() {
            DefaultImpls.onStart(this);
        }

        /**
         * These static helpers hold the default bodies. checkNotNullParameter throws if the
         * callback passed as this is null.
         */
        final class DefaultImpls {
            public static void onProgress(UploadCallback callback, long current, long total) {
                Intrinsics.checkNotNullParameter(callback, "this");
            }

            public static void onStart(UploadCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "this");
            }
        }
    }

    public VideoUploadRequest() {
        // 63 is 0b111111, with all six bits set, so every field takes its default: null for the
        // strings and 0 for recordObjectType.
        this((String) null, (String) null, (String) null, 0, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    public final String getBizInfo() {
        return this.bizInfo;
    }

    public final String getBizType() {
        return this.bizType;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final int getRecordObjectType() {
        return this.recordObjectType;
    }

    public final String getUniqueKey() {
        return this.uniqueKey;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final void setBizInfo(String s) {
        this.bizInfo = s;
    }

    public final void setBizType(String s) {
        this.bizType = s;
    }

    public final void setCoverPath(String s) {
        this.coverPath = s;
    }

    public final void setRecordObjectType(int i) {
        this.recordObjectType = i;
    }

    public final void setUniqueKey(String s) {
        this.uniqueKey = s;
    }

    public final void setVideoPath(String s) {
        this.videoPath = s;
    }

    public VideoUploadRequest(String uniqueKey2, String videoPath2, String coverPath2, int recordObjectType2, String bizType2, String bizInfo2) {
        this.uniqueKey = uniqueKey2;
        this.videoPath = videoPath2;
        this.coverPath = coverPath2;
        this.recordObjectType = recordObjectType2;
        this.bizType = bizType2;
        this.bizInfo = bizInfo2;
    }

    public /* synthetic */ VideoUploadRequest(String str, String str2, String str3, int i, String str4, String str5, int i2, DefaultConstructorMarker marker) {
        // Each bit of i2 replaces one argument with its default: 1 is uniqueKey, 2 videoPath, 4
        // coverPath, 8 recordObjectType, 16 bizType, 32 bizInfo. For example, i2 = 10 (2 | 8)
        // gives a null videoPath and a type of 0, and the other arguments pass through unchanged.
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? null : str4, (i2 & 32) != 0 ? null : str5);
    }
}
