/*
 * Replies to a RemoteCall.Result with a map of code, msg and, on success, data, always through
 * Result.success, so failures travel as payloads rather than as errors. sendSuccess sends code 0
 * with an empty msg; sendFailure sends the given code, with a null msg sent as empty. The $default
 * and fail overloads fill in default arguments from a bitmask.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ResultUtils {
    public static final void sendFailure(RemoteCall.Result $this$jsonFailure, int code, String msg) {
        Intrinsics.checkNotNullParameter($this$jsonFailure, "$this$jsonFailure");
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        String safeMsg = msg;
        // A null msg is sent as an empty string.
        if (msg == null) {
            safeMsg = "";
        }

        map.put("msg", safeMsg);
        $this$jsonFailure.success(map);
    }

    /**
     * Mask bit 1 replaces code with -1 and bit 2 replaces msg with null, which is sent as empty;
     * marker is ignored. Example: mask 3 sends code -1 with an empty msg.
     */
    public static void sendFailure$default(RemoteCall.Result result, int code, String msg, int mask, Object marker) {
        if ((mask & 1) != 0) {
            code = -1;
        }

        if ((mask & 2) != 0) {
            msg = null;
        }

        sendFailure(result, code, msg);
    }

    /** The call form the bridge handlers use: sendSuccess. */
    public static void success(RemoteCall.Result result, Object data) {
        sendSuccess(result, data);
    }

    /** The call form the bridge handlers use: sendFailure with its defaults. */
    public static void fail(RemoteCall.Result result) {
        // Same result as sendFailure$default with mask 3.
        sendFailure(result, -1, null);
    }

    public static void fail(RemoteCall.Result result, int code, String msg, int mask, Object marker) {
        sendFailure$default(result, code, msg, mask, marker);
    }

    public static final void sendSuccess(RemoteCall.Result $this$jsonSuccess, Object data) {
        Intrinsics.checkNotNullParameter($this$jsonSuccess, "$this$jsonSuccess");
        Map<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("msg", "");
        map.put("data", data);
        $this$jsonSuccess.success(map);
    }
}
