/*
 * Handles the track/registerContextProperties remote call by passing its params argument to
 * TrackingClient.registerProperties and replying with a map whose data entry is false.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

import org.json.JSONException;

public final class RegisterContextPropertiesHandler implements SyncRemoteCallHandler {

  public static final RegisterContextPropertiesHandler INSTANCE = new RegisterContextPropertiesHandler();

  @Override
  public String method() {
    return "track/registerContextProperties";
  }

  @Override
  public Map<String, Object> onCall(RemoteCall call) throws JSONException {
    Object paramsObj = call.arguments().getObject("params");
    // A params value that is not a Map is passed on as null.
    Map paramsMap = paramsObj instanceof Map ? (Map) paramsObj : null;
    TrackingClient.INSTANCE.registerProperties(paramsMap);
    return MapsKt.mapOf(TuplesKt.to("data", Boolean.FALSE));
  }
}
