package com.youzan.mobile.account.config;

import unnamed.Request;

public interface IRequestNeedAuth {
    boolean appendTokenQueryParameters(Request request);
}
