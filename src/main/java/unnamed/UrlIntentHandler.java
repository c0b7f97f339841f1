/*
 * Decides how a link URL coming from web content is opened. handleUrl parses the URL. Whitelisted
 * schemes are opened directly: "agmax" through Navigator2, anything else as an intent.
 * Non-whitelisted schemes are logged with their scheme and URL, and are offered to the user in a
 * confirmation dialog only when the whitelist allows unlisted apps. Every intent built from a URL
 * is tagged browsable and stripped of its component and selector before use. The boolean results
 * tell the caller whether the URL was taken over.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import com.zendador.log.Luke;
import com.zendador.max.widget.dialog.SweetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UrlIntentHandler {
    public static final UrlIntentHandler instance = new UrlIntentHandler();

    /**
     * Returns true whenever parsing and setup succeed, even when no activity resolves and nothing
     * is started. Only a thrown error, such as a malformed URI, yields false.
     */
    public final boolean openIntentUrl(Context context, String url){
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            restrictToBrowsable(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (IntentUtils.canResolve(intent)) {
                context.startActivity(intent);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 返回是否拦截联合对应的行为
     */
    public final boolean handleUrl(Context context, String linkUrl){
        Uri uri = Navigator2.instance.parseUrl(linkUrl);
        // A URL that cannot be parsed is left to the caller by returning false.
        if(uri == null){
            return false;
        }else {
            boolean interrupt = false;
            SchemeWhitelist schemeWhitelist = SchemeWhitelist.INSTANCE;
            if(schemeWhitelist.isSchemeWhitelisted(uri)){
                if(Intrinsics.areEqual(uri.getScheme(),"agmax")){
                    Navigator2.open$default(Navigator2.instance, context ,linkUrl,null,0,0,0,0,124,null);
                }else {
                    openIntentUrl(context,linkUrl);
                }
                // A whitelisted URL counts as handled whether or not the launch worked, because
                // openIntentUrl's result is not checked.
                interrupt = true;
            }else {
                Map<String,Object> extras = new HashMap<>();
                String scheme = uri.getScheme();
                extras.put("scheme",scheme == null ? "" : scheme);
                extras.put("url",linkUrl);
                String message = "打开非白名单三方应用:" + linkUrl;
                Luke.warn$default(Luke.INSTANCE,"Scheme",message,null,extras,4,null);
                // Without this permission, a non-whitelisted URL is only logged, and false leaves
                // it to the caller.
                if(schemeWhitelist.getAllowAppNotInWhiteList()){
                    interrupt = tryOpenThirdPartyApp(context,linkUrl);
                }
            }
            return interrupt;
        }
    }

    /**
     * @return 执行是否成功
     */
    public final boolean tryOpenThirdPartyApp(Context context,String linkUrl){
        // If parsing throws, intent stays null and flag stays false, so the final check returns
        // false and no dialog appears.
        Intent intent = null;
        String appName = "";
        boolean flag = false;
        try {
            intent = Intent.parseUri(linkUrl, Intent.URI_INTENT_SCHEME);
            restrictToBrowsable(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
            // ones an implicit startActivity can pick.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                flag = true;
                CharSequence label = "";
                // The app label is used only when exactly one activity matches. With two or more
                // matches the label stays empty and the generic prompt is used.
                if(list.size() == 1){
                    ResolveInfo resolveInfo = CollectionsKt.firstOrNull(list);
                    if(resolveInfo != null
                            && resolveInfo.activityInfo != null
                            && resolveInfo.activityInfo.applicationInfo != null) {
                        label = resolveInfo.activityInfo.applicationInfo.loadLabel(packageManager);
                    }

                }
                // Example: a single match labelled "Maps" gives the named prompt formatted with
                // "Maps"; a null or empty label falls back to the generic prompt.
                appName = label == null || label.length() == 0 ? DensityUtils.getString(MessageIds.openAppPrompt) :  DensityUtils.formatString(MessageIds.openNamedAppPrompt, label);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed. If one occurs after flag was set, for example while
            // loading the label, the dialog still shows, with appName left empty.
            Luke.error$default(Luke.INSTANCE,"Webview","ThirdAppOverrideRule failed",e,null,8,null);
        }
        if (flag && intent!=null) {
            showOpenAppDialog(context, intent, appName);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Adding CATEGORY_BROWSABLE and clearing the component and selector means only activities that
     * declare themselves browsable can receive the intent, and the URI cannot name a specific
     * target.
     */
    private static void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
    }

    public final void showOpenAppDialog(Context context, Intent intent, String appName) {
        Ref.ObjectRef<Activity> activity = new Ref.ObjectRef<Activity>();
        // The activity behind the context is preferred. The top of the activity stack is used when
        // none is found or that activity is finishing. The Ref is shared with OpenIntentListener.
        activity.element = ContextUtils.findActivity(context);
        if (activity.element == null || activity.element.isFinishing()) {
            activity.element = ActivityStack.instance.getTopActivity();
        }
        // With no live activity, no dialog is shown, yet tryOpenThirdPartyApp still returns true.
        if (activity.element != null && !activity.element.isFinishing()) {
            SweetDialog.Builder builder = SweetDialog.Factory2.create$default(SweetDialog.factory, activity.element, null, 2, null)
                            .setMessage(appName)
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveButton(DensityUtils.getString(MessageIds.cancelButton), new DismissListener());
            // The cancel label is paired with DismissListener and the open label with
            // OpenIntentListener, which launches the intent from the chosen activity.
            SweetDialog.Builder dialogBuilder = SweetDialog.Builder.setPositiveButton$default(builder, DensityUtils.getString(MessageIds.openButton), new OpenIntentListener(activity, intent), null, 4, null);
            dialogBuilder.setCancelable(true).show();

        }
    }
}
