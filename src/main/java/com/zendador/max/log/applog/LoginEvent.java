package com.zendador.max.log.applog;

import androidx.annotation.Keep;

@Keep
public enum LoginEvent {
    LOGIN("login"),
    LOGOUT("logout"),
    REFRESHTOKEN("refreshToken");

    private final String text;

    LoginEvent(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
