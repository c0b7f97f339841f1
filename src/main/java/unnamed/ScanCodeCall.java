/*
 * Handles the "more/scancode" remote call by opening the scan screen and answering later from an
 * event-bus message. onCall stores the caller's result in a static field and navigates to the scan
 * screen. onBind runs on the main thread and, when an event with code 33 arrives, answers with a
 * map holding the scanned code. The static initializer registers the singleton with the event bus.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ScanCodeCall implements RemoteCalllHandler {


    public static RemoteCall.Result pendingResult;
    public static final ScanCodeCall INSTANCE;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBind(EventMessage<String> event) {

        if (event.getCode() == 33) {
            RemoteCall.Result result = pendingResult;

            if (result != null) {
                String qrcode = event.getData();

                result.success(MapsKt.mapOf(TuplesKt.to("qrcode", qrcode)));
            }
            // Clearing after each code-33 event means a call is answered at most once. A second
            // onCall before the event replaces the first result, which then gets no reply.
            pendingResult = null;
        }

    }

    @Override
    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
       pendingResult = result;
       Context context =  remoteCall.arguments().getContext();
       Bundle extras = new Bundle();
       extras.putBoolean("handleScanResult", true);
       Navigator2.navigate(Navigator2.instance, context, "agmax://common/scan", extras, 150, 0, 0, 0, 112, null);
    }


    static {
        ScanCodeCall obj = new ScanCodeCall();
        INSTANCE = obj;
        AppEventBus.INSTANCE.register(obj);
    }

    @Override
    public String method() {
        return "more/scancode";
    }

}
