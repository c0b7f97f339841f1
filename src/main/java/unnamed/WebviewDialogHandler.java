/*
 * Remote-call handler for the "webview/dialog" method. It reads an H5Options object from the call
 * arguments, finds a live FragmentActivity, shows a WebviewDialog through that activity's support
 * FragmentManager, then reports success. Failure is reported, and nothing is shown, when the
 * options are missing or of another type, when no unfinished activity is found, or when the
 * activity is not a FragmentActivity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.webview.H5Options;
import com.zendador.max.common.webview.view.WebviewDialog;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

public final class WebviewDialogHandler implements RemoteCalllHandler {
    /**
     * Single shared instance; the handler holds no state between calls.
     */
    public static final WebviewDialogHandler INSTANCE = new WebviewDialogHandler();

    @Override
    public String method() {
        return "webview/dialog";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        H5Options h5Options;
        FragmentActivity fragmentActivity;
        Object originOptions = call.arguments().getObject("h5Options");
        if (originOptions instanceof H5Options) {
            h5Options = (H5Options) originOptions;
        } else {
            h5Options = null;
        }
        if (h5Options == null) {
            ResultUtils.sendFailure$default(result, 0, null, 3, null);
            return;
        }
        // The activity behind the call's context is preferred. If it is null or finishing, the
        // activity currently resumed according to ActivityMonitor is used instead.
        Activity curActivity = ContextUtils.getActivity(call.arguments().getContext());
        if (curActivity == null || curActivity.isFinishing()) {
            curActivity = ActivityMonitor.getResumedActivity();
        }
        if (curActivity == null || curActivity.isFinishing()) {
            ResultUtils.sendFailure$default(result, 0, null, 3, null);
            return;
        }
        if (curActivity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) curActivity;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity == null) {
            ResultUtils.sendFailure$default(result, 0, null, 3, null);
            return;
        }
        WebviewDialog.Companion.showDialog(fragmentActivity.getSupportFragmentManager(), h5Options);
        // Success is sent with a null payload right after showDialog is called.
        ResultUtils.sendSuccess(result, null);
    }
}
