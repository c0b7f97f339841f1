/*
 * Remote call handler for "track/pageEnd". It reads pageType and an optional params map from the
 * call arguments and records a page leave through TrackingClient when pageType is non-empty. It
 * answers with data true when tracked, or data false otherwise.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

public final class PageEndTrackHandler implements SyncRemoteCallHandler {
    public static final PageEndTrackHandler INSTANCE = new PageEndTrackHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        String pageType = call.arguments().getString("pageType", "");
        Object paramsObject = call.arguments().getObject("params");
        // Any params value that is not a Map becomes null.
        Map params = paramsObject instanceof Map ? (Map) paramsObject : null;

        CharSequence pageTypeText = pageType;
        boolean isEmpty = false;
        // A missing pageType defaults to "", so the handler returns false without tracking.
        if (pageTypeText == null || pageTypeText.length() == 0) {
            isEmpty = true;
        }

        if (!isEmpty) {
            TrackingClient.INSTANCE.trackLeavePage(pageType, params);
            return MapsKt.mapOf(TuplesKt.to("data", Boolean.TRUE));
        } else {
            return MapsKt.mapOf(TuplesKt.to("data", Boolean.FALSE));
        }
    }

    @Override
    public String method() {
        return "track/pageEnd";
    }
}
