/*
 * Concrete Factory, built once through register. register publishes it as the Factory instance,
 * configures the picture picker's Glide image loader, registers IMFactory, picks an OkHttpClient
 * and wires the ZanIM auth trigger to UserFactory.register. Context, Gson and the ZanIM client
 * come from IMFactory, so register must run before those getters are called. The audio helpers and
 * socket API are created on first use and then reused.
 */
package com.youzan.mobile.zanim;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.youzan.mobile.zanim.api.IMSocketApi;
import com.youzan.mobile.zanim.ext.OtherExtKt;
import com.youzan.mobile.zanim.frontend.conversation.AudioMetadata;
import com.youzan.mobile.zanim.frontend.conversation.AudioPlayer;
import com.youzan.mobile.zanim.model.notice.ClearUnreadNotice;
import com.youzan.mobile.zanim.model.notice.ConversationExpiredNotice;
import com.youzan.mobile.zanim.model.notice.EnterReceptionNotice;
import com.youzan.mobile.zanim.model.notice.EntertainNotice;
import com.youzan.mobile.zanim.model.notice.MarkReadCursorNotice;
import com.youzan.mobile.zanim.model.notice.MaxReceivedNotice;
import com.youzan.mobile.zanim.model.notice.Notice;
import com.youzan.mobile.zanim.model.notice.OnlineStatusChangedNotice;
import com.youzan.mobile.zanim.model.notice.QuitReceptionNotice;
import com.youzan.mobile.zanim.model.notice.ReplaceMessageNotice;
import com.youzan.mobile.zanim.model.notice.RevertMessageNotice;
import com.youzan.mobile.zanim.model.notice.TransferNotice;
import com.youzan.mobile.zanim.model.notice.UnknownNotice;
import com.youzan.mobile.zanim.model.notice.WaitingAddedNotice;
import com.youzan.mobile.zanim.model.notice.WatingReduceNotice;
import com.youzan.mobile.zanim.picker.PictureMedia;
import com.youzan.mobile.zanim.picker.core.listener.ImageLoader;
import com.youzan.mobile.zanim.picker.util.ScreenUtil;
import com.youzan.mobile.zanim.util.RuntimeTypeAdapterFactory;

import java.io.File;

import kotlin.jvm.functions.Function3;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import kotlin.Unit;

public class FactoryImpl extends Factory {

    private AudioPlayer audioPlayer;

    private AudioMetadata audioMetadata;

    private IMSocketApi socketApi;

    private OkHttpClient httpClient;

    /**
     * Private, so the only instances come from register.
     */
    private FactoryImpl() {
    }

    /**
     * Passing a null host and port 0 makes IMFactory fall back to its built-in host and port.
     */
    public static Factory register(Application context) {
        return register(context, null, null, 0);
    }

    @Override
    public ZanIM getAPI() {
        ZanIM api = IMFactory.get().getApi();

        // If IMFactory holds no client, a fresh ZanIM on the built-in endpoint is built on every
        // call and is not stored.
        if (api == null) {
            api = new ZanIM(getApplicationContext(),
                    "im-app.example", 7079, getGson());
        }

        return api;
    }

    @Override
    public Context getApplicationContext() {
        return IMFactory.get().getApplicationContext();
    }

    @Override
    public AudioMetadata getAudioMetadata() {
        if (audioMetadata == null) {
            audioMetadata = new AudioMetadata(getApplicationContext());
        }
        return audioMetadata;
    }

    @Override
    public AudioPlayer getAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(getApplicationContext());
        }
        return audioPlayer;
    }

    @Override
    public Gson getGson() {
        // Prefers the Gson given to IMFactory, otherwise a new default Gson with the Notice
        // adapter; if IMFactory is not registered, get() is null, the call throws, and a plain
        // Gson without the Notice adapter is returned.
        try {
            return IMFactory.get().getGson() != null ? IMFactory.get().getGson() : getDefaultGson();
        } catch (Exception e) {
            return new GsonBuilder().create();
        }
    }

    /**
     * Maps each registerSubtype label under the "notice_type" key to its Notice subclass, so a
     * notice labelled "recallMsg" reads as RevertMessageNotice; a new Gson is built on every call.
     */
    private static Gson getDefaultGson() {


        // register type adapter : Notice
        RuntimeTypeAdapterFactory<Notice> noticeRuntimeTypeAdapterFactory = RuntimeTypeAdapterFactory
                .of(Notice.class, UnknownNotice.class, "notice_type")
                .registerSubtype(ClearUnreadNotice.class, "cleanUnread")
                .registerSubtype(OnlineStatusChangedNotice.class, "onlineStatusChanged")
                .registerSubtype(ConversationExpiredNotice.class, "conversationExpired")
                .registerSubtype(MaxReceivedNotice.class, "maxReceiveChanged")
                .registerSubtype(QuitReceptionNotice.class, "quitReception")
                .registerSubtype(EntertainNotice.class, "entertain")
                .registerSubtype(TransferNotice.class, "transfer")
                .registerSubtype(EnterReceptionNotice.class, "enterReception")
                .registerSubtype(WatingReduceNotice.class, "waitingReduced")
                .registerSubtype(WaitingAddedNotice.class, "waitingAdded")
                .registerSubtype(MarkReadCursorNotice.class, "markReadCursor")
                .registerSubtype(RevertMessageNotice.class, "recallMsg")
                .registerSubtype(ReplaceMessageNotice.class, "replaceMsg");

        return new GsonBuilder()
                .registerTypeAdapterFactory(noticeRuntimeTypeAdapterFactory)
                .create();
    }

    @Override
    public IMSocketApi getSocketApi() {
        if (socketApi == null) {
            // Bound to the client and Gson returned on the first call; later changes to either are
            // not picked up.
            socketApi = new IMSocketApi(getAPI(), getGson());
        }
        return socketApi;
    }

    public static Factory register(@NonNull Application context, @Nullable OkHttpClient httpClientBuilder) {
        return register(context, httpClientBuilder, null, 0);
    }

    public static Factory register(@NonNull Application context, @Nullable OkHttpClient httpClientBuilder,
                                   String host, int port) {
        // Fails when a Factory was already registered or was installed by other means.
        OtherExtKt.assertTrue(!sRegistered, "can not create IM Factory objects repeatedly");
        OtherExtKt.assertTrue(get() == null, "IM Factory Expected: <null> but notNull");

        FactoryImpl factory = new FactoryImpl();

        // setInstance rejects calls once sRegistered is true, so the flag is set only after the
        // instance is stored.
        setInstance(factory);

        sRegistered = true;

        PictureMedia
                .config()
                //图片加载器
                .imageLoader(new ImageLoader() {
                    @Override
                    public void loadImage(Context context, ImageView imageView, String imagePath, int reqHeight) {
                        // Ignores reqHeight and always asks Glide for a square of 150 dp,
                        // converted to pixels by ScreenUtil.
                        int targetHeight = ScreenUtil.INSTANCE.dip2px(context, 150f);
                        Glide.with(context)
                                .load(imagePath)
                                .override(targetHeight, targetHeight)
                                .into(imageView);
                    }
                });


        // If IMFactory was registered earlier, it returns the existing instance, and this host,
        // port and Gson are then ignored.
        IMFactory.register(context, getDefaultGson(), host, port);

        // With no client supplied, builds one with a disk cache in ZanIMUtils' default directory,
        // sized by ZanIMUtils.calculateDiskCacheSize.
        if (httpClientBuilder == null) {
            File cacheDir = ZanIMUtils.createDefaultCacheDir(context);
            factory.httpClient = new OkHttpClient.Builder()
                    .cache(new Cache(cacheDir, ZanIMUtils.calculateDiskCacheSize(cacheDir)))
                    .build();


        } else {
            factory.httpClient = httpClientBuilder;
        }

        // IMFactory now holds a client, so getAPI returns that shared ZanIM and the trigger is set
        // on it rather than on a throwaway fallback.
        factory.getAPI().getCoreClient().setAuthTrigger(new Function3<Context, String, String, Unit>() {
            @Override
            public Unit invoke(Context context, String userId, String token) {
                // Each auth callback registers the user id and token with UserFactory.
                UserFactory.register(context, userId, token);
                return null;
            }
        });

        return factory;
    }


    @Override
    public OkHttpClient httpClient() {
        return httpClient;
    }
}
