/*
 * Answers the "share/dialog" remote call by parsing share parameters from JSON and showing a share
 * dialog. onCall reads the ShareParamsJsonStr argument and deserializes it with a Gson that uses
 * ShareParamsAdapter for CharSequence fields. It opens the dialog only when parsing gives a result
 * and the call's context is a FragmentActivity.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.bean.ShareParamsAdapter;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.LinkedHashMap;

public final class ShareDialogHandler implements RemoteCalllHandler {

    @Override
    public String method() {
        return "share/dialog";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // A missing argument becomes an empty string, which Gson parses to null, so no dialog is
        // shown.
        String json = call.arguments().getString("ShareParamsJsonStr", "");
        StringBuilder logBuilder = new StringBuilder();
        String prefix = "ShareDialogRouter, onCall: str = ";
        logBuilder.append(prefix).append(json);
        ShareParams shareParams = new GsonBuilder().registerTypeAdapter(CharSequence.class, new ShareParamsAdapter()).create().fromJson(json, ShareParams.class);
        if (shareParams != null) {
            Context context = call.arguments().getContext();
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                (new ShareBuilder(activity)).withShareParams(shareParams).createDialog(activity.getSupportFragmentManager());
            }
        }

        // Success with an empty map is reported whenever parsing does not throw, whether or not a
        // dialog was shown.
        result.success(new LinkedHashMap<>());
    }
}
