package com.zendador.max.login;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AppEventBus;
import unnamed.EventMessage;
import unnamed.LoginListener;

/**
 * 登录的监听
 */
@Keep
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();
    public static final ArrayList<LoginListener> listeners = new ArrayList<>();

    static {
        AppEventBus.INSTANCE.register(INSTANCE);
    }

    public final void addListener(LoginListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Subscribe
    @Keep
    public final void onEvent(EventMessage<?> event) {
        synchronized (listeners) {
            if (event.getCode() == 17) {
                for (LoginListener listener : listeners) {
                    listener.onLogin();
                }
            }
            if (event.getCode() == 18) {
                Iterator<LoginListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onLogout();
                }
            }
        }
    }
}
