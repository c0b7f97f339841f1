/*
 * Marks a result map as a progress update by adding a "__progress" key mapped to itself, then
 * sends the map through the call result's success path.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResultKt {
    public static final void sendWithProgress(RemoteCall.Result $this$sendWithProgress, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter($this$sendWithProgress, "<this>");
        Intrinsics.checkNotNullParameter(params, "params");
        // Writes into the caller's map, so the marker stays in the map after the call.
        params.put("__progress", "__progress");
        $this$sendWithProgress.success(params);
    }
}
