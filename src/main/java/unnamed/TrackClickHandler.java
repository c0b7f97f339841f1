/*
 * Answers the "track/click" remote call. It reads eventId, pageType and optional params, reports a
 * click event to TrackingClient, and returns a map whose "data" entry says whether it tracked the
 * event.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

public final class TrackClickHandler implements SyncRemoteCallHandler {
    public static final TrackClickHandler INSTANCE = new TrackClickHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        String eventId = call.arguments().getString("eventId", "");
        String pageType = call.arguments().getString("pageType", "");
        Object object = call.arguments().getObject("params");
        // A params argument that is not a Map is passed on as null.
        Map<String, Object> params = object instanceof Map ? (Map) object : null;
        // If eventId or pageType is missing or empty, it returns data=false and tracks nothing.
        if ((eventId == null || eventId.length() == 0) || (pageType == null || pageType.length() == 0)) {
            return MapsKt.mapOf(TuplesKt.to("data", Boolean.FALSE));
        }
        TrackingClient.trackEventDefault(TrackingClient.INSTANCE, eventId, "click", pageType, "", "", params, null, 64, null);
        return MapsKt.mapOf(TuplesKt.to("data", Boolean.TRUE));
    }

    @Override
    public String method() {
        return "track/click";
    }
}
