/*
 * Supplies a nullable host, a port and the OkHttp client for connections.
 */
package com.youzan.mobile.zanim.config;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public interface IMConnectionConfig {

  @Nullable String ip();

  int port();

  OkHttpClient okhttpClient();
}
