/*
 * Handles the "shareWeixinMessage" remote call. It reads the share arguments, fills in defaults
 * for missing ones, starts a share through ShareBuilder and keeps the call's Result in a static
 * field. The Result is answered with success when an event with code 20 arrives on the app event
 * bus. It is dropped without an answer when the activity is destroyed. Only one share can be
 * pending, since a new call replaces an earlier unanswered Result.
 */
package com.zendador.max.launcher.async.tasks.webview.js;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ContextUtils;
import unnamed.AppEventBus;
import unnamed.EventMessage;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoteResult;
import unnamed.ShareBuilder;
import unnamed.ShareChannel;
import unnamed.ShareType;

public final class JsCallShareWeixinMessage implements RemoteCalllHandler {

    public static final JsCallShareWeixinMessage INSTANCE = new JsCallShareWeixinMessage();
    /**
     * Shared by onCall, the event handler and the destroy observer; null means there is nothing to
     * answer.
     */
    public static RemoteCall.Result pendingResult;

    static {
        // The static initializer registers the single instance once, when the class is first
        // loaded.
        AppEventBus.INSTANCE.register(INSTANCE);
    }

    public static final void setPendingResult(RemoteCall.Result result) {
        pendingResult = result;
    }

    @Override
    public String method() {
        return "shareWeixinMessage";
    }

    @Subscribe
    public final void onShareProgramFinish(EventMessage<Object> eventMessage) {
        // Other event codes are ignored. Clearing the field right after answering means each
        // Result is answered at most once.
        if (eventMessage.getCode() == 20) {
            RemoteCall.Result result = pendingResult;
            if (result != null) {
                result.success(RemoteResult.Companion.success());
            }
            pendingResult = null;
        }
    }

    @Override
    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
        Lifecycle lifecycle;
        RemoteCall.Arguments arguments = remoteCall.arguments();
        Context context = remoteCall.arguments().getContext();
        arguments.getString("type", "");
        String empty = "";
        String imageUrl = arguments.getString("imageUrl", "");
        // Each null from getString is turned into an empty string so that ShareBuilder receives no
        // null text.
        if (imageUrl == null) {
            imageUrl = empty;
        }
        String title = arguments.getString("title", "");
        if (title == null) {
            title = empty;
        }
        String path = arguments.getString("path", "");
        if (path == null) {
            path = empty;
        }
        String desc = arguments.getString("desc", "");
        if (desc == null) {
            desc = empty;
        }
        String shareType = arguments.getString("shareType", "");
        // A missing or empty shareType falls back to MINI_PROGRAM, and a missing or empty channel
        // falls back to WX_SESSION.
        if (shareType == null || shareType.length() == 0) {
            shareType = ShareType.MINI_PROGRAM.getShareType();
        }
        String channel = arguments.getString("channel", "");
        if (channel == null || channel.length() == 0) {
            channel = ShareChannel.WX_SESSION.getChannel();
        }
        // Any channel other than WX_MOMENT, including an unknown value, shares to the session. The
        // moment call takes imageUrl before title, unlike the session call.
        if (Intrinsics.areEqual(channel, ShareChannel.WX_SESSION.getChannel())) {
            new ShareBuilder(context).shareDownloadToWechat(title, imageUrl, path, desc, shareType);
        } else if (Intrinsics.areEqual(channel, ShareChannel.WX_MOMENT.getChannel())) {
            new ShareBuilder(context).shareDownloadToMoment(imageUrl, title, path, desc, shareType);
        } else {
            new ShareBuilder(context).shareDownloadToWechat(title, imageUrl, path, desc, shareType);
        }
        // Storing the Result instead of answering it means success is reported only when the
        // finish event arrives, not when onCall returns.
        pendingResult = result;
        Activity activity = ContextUtils.getActivity(context);
        LifecycleOwner lifecycleOwner = null;
        // If the context has no activity, or the activity is not a LifecycleOwner, no destroy
        // observer is added and the Result stays pending until the finish event.
        if (activity instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) activity;
        }
        if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
            // Each call adds a fresh observer to the activity's lifecycle.
            lifecycle.addObserver(new JsCallShareWeixinMessage$onCall$$inlined$runWhenDestroy$1());
        }
    }
}
