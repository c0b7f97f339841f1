/*
 * Handles the synchronous "track/view" remote call, recording a view event through TrackingClient
 * when the call carries both an eventId and a pageType. The reply is a map whose "data" key
 * reports whether the event was sent.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

public final class TrackViewCallHandler implements SyncRemoteCallHandler {
  public static final TrackViewCallHandler INSTANCE = new TrackViewCallHandler();

  @Override
  public String method() {
    return "track/view";
  }

  @Override
  public Map<String, Object> onCall(RemoteCall call) {

    boolean pagePath;

    Map<String, Object> result;

    // 拿到参数
    String pageId = call.arguments().getString("eventId", "");
    String pageType = call.arguments().getString("pageType", "");
    Object params = call.arguments().getObject("params");
    Map<String, Object> mapOfParams = null;
    // Params of any type other than Map are dropped and the event is sent with null params.
    if (params instanceof Map) {
      //noinspection unchecked
      mapOfParams = (Map<String, Object>) params;
    }

    pagePath = pageId == null || pageId.length() == 0;
    String dataKey = "data";

    if (!pagePath) {
      // Both eventId and pageType must be non-empty; if either is missing, nothing is tracked and
      // data is false.
      if (!(pageType == null || pageType.length() == 0)) {
        TrackingClient.trackEventDefault(TrackingClient.INSTANCE, pageId, "view", pageType, "", "", mapOfParams, null, 64, null);
        result = MapsKt.mapOf(TuplesKt.to(dataKey, Boolean.TRUE));
        return result;
      }
    }

    result = MapsKt.mapOf(TuplesKt.to(dataKey, Boolean.FALSE));

    return result;
  }
}
