package com.youzan.mobile.zanim.config;

import androidx.annotation.Nullable;

import unnamed.HttpClientBuilder;

public interface IMConnectionConfig {

  @Nullable String ip();

  int port();

  HttpClientBuilder okhttpClient();
}
