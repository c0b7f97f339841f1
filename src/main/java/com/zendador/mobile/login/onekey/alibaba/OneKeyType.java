package com.zendador.mobile.login.onekey.alibaba;

/**
 * 一键登录功能的业务类型
 */
public enum OneKeyType {
    //一键登录
    ONEKEY_LOGIN,
    //一键绑定
    ONEKEY_BIND
}
