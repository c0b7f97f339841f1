/*
 * Retrofit interface that posts a multipart request with a token part and a file part to a fixed
 * upload host.
 */
package com.youzan.mobile.zanlog.upload.service;

import com.youzan.mobile.zanlog.upload.response.QiNiuResponse;
import com.youzan.mobile.zanlog.upload.response.QiNiuUploadResponse;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import rx.Observable;
import okhttp3.RequestBody;

public interface QiNiuService {

    String QI_NIU_URL = "https://up.qiniu.com";

    @Multipart
    @POST(QI_NIU_URL)
    Observable<QiNiuResponse<QiNiuUploadResponse>> uploadFile(
            @Part("token") RequestBody token,
            @Part MultipartBody.Part file);
}
