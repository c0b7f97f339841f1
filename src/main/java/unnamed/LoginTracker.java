/*
 * Each method sends one fixed event name, together with its page name, to Tracker.INSTANCE.track
 * through the same track method. Most steps go through trackDefault$default, which always nulls
 * the parameter map, so those events carry no parameters. The token success events attach the
 * carrier, and the token failure events also attach the message and code. The net-state event
 * reports Wi-Fi and mobile availability from NetworkStateChecker as the strings "1" or "0". The
 * Intrinsics checks throw on null arguments before any map is built.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Singleton that sends one-key login and bind events to Tracker. Login events use page
 * "OneKeyLoginPage" and bind events use "OneKeyBindPage".
 */
public final class LoginTracker {

    public static final LoginTracker INSTANCE = new LoginTracker();

    /**
     * Passes everything to Tracker unchanged, so the map may be null for events without
     * parameters.
     */
    public final void track(String eventName, String pageName, HashMap<String, Object> hashMap) {
        Tracker.INSTANCE.track(eventName, pageName, hashMap);
    }

    public final void trackBindOpenSuccess() {
        trackDefault$default(this, "OneKeyBindOpenSuccess", "OneKeyBindPage", null, 4, null);
    }

    public final void trackBind() {
        trackDefault$default(this, "OneKeyBind", "OneKeyBindPage", null, 4, null);
    }

    public final void trackBindPrivacy() {
        trackDefault$default(this, "OneKeyBindPrivacy", "OneKeyBindPage", null, 4, null);
    }

    public final void trackBindOpen() {
        trackDefault$default(this, "OneKeyBindOpen", "OneKeyBindPage", null, 4, null);
    }

    public final void trackBindTokenSuccess(String carrier) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        // A one-entry map, for example {carrier=CM} when the carrier passed is "CM".
        track("OneKeyBindTokenSuccess", "OneKeyBindPage", MapsKt.<String, Object>hashMapOf(TuplesKt.to("carrier", carrier)));
    }

    public final void trackBindBack() {
        trackDefault$default(this, "OneKeyBindBack", "OneKeyBindPage", null, 4, null);
    }

    public final void trackLogin() {
        trackDefault$default(this, "OneKeyLogin", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackBindApi() {
        trackDefault$default(this, "OneKeyBindApi", "OneKeyBindPage", null, 4, null);
    }

    public final void trackLoginOpenSuccess() {
        trackDefault$default(this, "OneKeyLoginOpenSuccess", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginPwd() {
        trackDefault$default(this, "OneKeyLoginPwd", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginSms() {
        trackDefault$default(this, "OneKeyLoginSms", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginNetState(Context context) {
        // Each check uses the given context. With Wi-Fi on and mobile off, the map is
        // {wifi_enable=1, mobile_enable=0}.
        track("OneKeyLoginNetState", "OneKeyLoginPage", MapsKt.<String, Object>hashMapOf(TuplesKt.to("wifi_enable", NetworkStateChecker.INSTANCE.isWifiEnabled(context) ? "1" : "0"), TuplesKt.to("mobile_enable", NetworkStateChecker.INSTANCE.isMobileEnabled(context) ? "1" : "0")));
    }

    public final void trackLoginPrivacy() {
        trackDefault$default(this, "OneKeyLoginPrivacy", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginOpen() {
        trackDefault$default(this, "OneKeyLoginOpen", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginTokenSuccess(String carrier) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        track("OneKeyLoginTokenSuccess", "OneKeyLoginPage", MapsKt.<String, Object>hashMapOf(TuplesKt.to("carrier", carrier)));
    }

    public final void trackBindTokenFailed(String carrier, String msg, String code) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        // The failure event carries three entries, carrier, msg and code, so the reported fields
        // are the caller's values exactly as passed.
        track("OneKeyBindTokenFailed", "OneKeyBindPage", MapsKt.<String, Object>hashMapOf(TuplesKt.to("carrier", carrier), TuplesKt.to("msg", msg), TuplesKt.to("code", code)));
    }

    public final void trackLoginBack() {
        trackDefault$default(this, "OneKeyLoginBack", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginTokenFailed(String carrier, String msg, String code) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        track("OneKeyLoginTokenFailed", "OneKeyLoginPage", MapsKt.<String, Object>hashMapOf(TuplesKt.to("carrier", carrier), TuplesKt.to("msg", msg), TuplesKt.to("code", code)));
    }

    public final void trackBindApiFailed() {
        trackDefault$default(this, "OneKeyBindApiFailed", "OneKeyBindPage", null, 4, null);
    }

    public final void trackLoginApi() {
        trackDefault$default(this, "OneKeyLoginApi", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackBindApiSuccess() {
        trackDefault$default(this, "OneKeyBindApiSuccess", "OneKeyBindPage", null, 4, null);
    }

    /**
     * The int is a bit mask of defaulted arguments, and the Object is ignored. Every caller here
     * passes mask 4 with a null map. Because 4 & 4 is non-zero, the map is set to null before
     * track runs.
     */
    public static void trackDefault$default(LoginTracker loginTracker, String eventName, String pageName, HashMap hashMap, int i, Object obj) {
        // With a mask of 0, the map the caller passed would be kept.
        if ((i & 4) != 0) {
            hashMap = null;
        }
        loginTracker.track(eventName, pageName, hashMap);
    }

    public final void trackBindSms() {
        trackDefault$default(this, "OneKeyBindSms", "OneKeyBindPage", null, 4, null);
    }

    public final void trackLoginApiSuccess() {
        trackDefault$default(this, "OneKeyLoginApiSuccess", "OneKeyLoginPage", null, 4, null);
    }

    public final void trackLoginApiFailed() {
        trackDefault$default(this, "OneKeyLoginApiFailed", "OneKeyLoginPage", null, 4, null);
    }
}
