/*
 * Creates GuangWebview instances for the pool factory that WebviewManager registers, and reports
 * how long each construction took as a tracking event.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.zendador.max.common.webview.widget.GuangWebview;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdleWebviewFactory extends Lambda<GuangWebview> implements Function1<Context, GuangWebview> {
    public static final IdleWebviewFactory INSTANCE = new IdleWebviewFactory();

    public IdleWebviewFactory() {
        // Arity 1 matches the single Context argument that invoke takes.
        super(1);
    }

    @Override
    public final GuangWebview invoke(Context context) {
        // Uptime is read before and after the constructor, so webview_create_time is the
        // construction cost in milliseconds; for example, readings of 1200 and 1235 report 35.
        long uptimeMillis = SystemClock.uptimeMillis();
        GuangWebview webview = new GuangWebview(context);
        Map<String, Object> map = new HashMap<>();
        map.put("component", "webview");
        map.put("webview_create_time", SystemClock.uptimeMillis() - uptimeMillis);
        map.put("webview_type", "guangWebview");
        TrackingClient.INSTANCE.trackCustom("webview_idle_create", map, "");
        return webview;
    }
}
