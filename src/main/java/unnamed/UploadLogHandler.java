/*
 * Singleton handler for the remote method "app/uploadLog": each call flushes Luke's reports and
 * answers with an empty map.
 */
package unnamed;

import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UploadLogHandler implements SyncRemoteCallHandler {
    public static final UploadLogHandler INSTANCE = new UploadLogHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall remoteCall) {
        Luke.INSTANCE.flushReports();
        // A new empty map is returned on each call, so the reply carries no data.
        return new LinkedHashMap<>();
    }

    @Override
    public String method() {
        return "app/uploadLog";
    }
}
