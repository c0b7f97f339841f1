/*
 * Handles the "app/dial" remote call by opening the phone dialer with the number from the call's
 * arguments, then answering success in every case.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

public final class DialHandler implements RemoteCalllHandler {

    public static final DialHandler INSTANCE = new DialHandler();

    @Override
    public String method() {
        return "app/dial";
    }

    // 号码为空时不拨号，结果始终返回 true
    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        RemoteCall.Arguments args = call.arguments();
        // A missing "phone" key falls back to an empty string, which takes the early-return path
        // below.
        String phone = args.getString("phone", "");
        if (phone == null || phone.length() == 0) {
            ResultUtils.sendSuccess(result, Boolean.TRUE);
            return;
        }

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // Needed because the arguments' context need not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If nothing can handle the intent, the dialer is skipped but the caller still gets
        // success.
        if (Navigator2.instance.canResolve(args.getContext(), intent)) {
            args.getContext().startActivity(intent);
        }

        ResultUtils.sendSuccess(result, Boolean.TRUE);
    }
}
