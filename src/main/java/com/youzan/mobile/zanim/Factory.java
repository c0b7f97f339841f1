/*
 * Abstract locator for the IM module's shared services: Gson, application context, ZanIM client,
 * socket API, audio helpers and OkHttpClient. One implementation is published through the static
 * sInstance, and get() returns null until setInstance has run.
 */
package com.youzan.mobile.zanim;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.youzan.mobile.zanim.api.IMSocketApi;
import com.youzan.mobile.zanim.ext.OtherExtKt;
import com.youzan.mobile.zanim.frontend.conversation.AudioMetadata;
import com.youzan.mobile.zanim.frontend.conversation.AudioPlayer;

import okhttp3.OkHttpClient;

public abstract class Factory {
    @VisibleForTesting
    public static boolean sRegistered = false;

    private static volatile Factory sInstance;

    public static Factory get() {
        return sInstance;
    }

    /**
     * Checks only sRegistered and never sets it, so the instance can be replaced until a registrar
     * marks the flag true.
     */
    public static void setInstance(Factory factory) {
        OtherExtKt.assertTrue(!sRegistered, "can not create IM Factory objects repeatedly");
        sInstance = factory;
    }

    public abstract Gson getGson();

    public abstract Context getApplicationContext();

    public abstract ZanIM getAPI();

    public abstract IMSocketApi getSocketApi();

    public abstract AudioPlayer getAudioPlayer();

    public abstract AudioMetadata getAudioMetadata();

    public abstract OkHttpClient httpClient();
}
