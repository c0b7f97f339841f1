package com.youzan.mobile.account.remote.services;

import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.Observable2;

public interface PushService {

    @GET("kdtpartner.app.active/1.0.0/delete")
    Observable2<Response<SuccessOrNotResponse>> delete();

    @GET("kdtpartner.app.active/1.0.0/set")
    Observable2<Response<SuccessOrNotResponse>> set(@QueryMap Map<String, String> params);
}
