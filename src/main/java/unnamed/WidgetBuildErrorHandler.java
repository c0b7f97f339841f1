/*
 * Handles the remote call "exception/widgetBuildError". It reads the message, stack, routes and
 * arguments text from the call, logs them as one WidgetBuildLog event with a route tag, and
 * replies with an empty map. INSTANCE is the one shared instance.
 */
package unnamed;

import android.net.Uri;

import com.zendador.log.Luke;
import com.zendador.max.launcher.async.tasks.router.base.WidgetBuildLog;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.HashMap;
import java.util.Map;

/** Logs widget build errors passed in through remote calls. */
public final class WidgetBuildErrorHandler implements RemoteCalllHandler
{
    public static final WidgetBuildErrorHandler INSTANCE = new WidgetBuildErrorHandler();

    @Override
    public void onCall(final RemoteCall call, final RemoteCall.Result result) {
        RemoteCall.Arguments arguments = call.arguments();
        // Each argument falls back to an empty string when it is absent.
        String message = arguments.getString("message", "");
        String stack = arguments.getString("stack", "");
        String initialRoute = arguments.getString("initialRoute", "");
        String currentRoute = arguments.getString("currentRoute", "");
        String argumentsStr = arguments.getString("arguments", "");

        Map<String, String> tags = new HashMap<>();
        if (currentRoute != null) {
            Uri uri = Navigator2.INSTANCE.parseUrl(currentRoute);
            if (uri != null) {
                tags.put("route", uri.buildUpon().clearQuery().build().toString());
            }
        }

        // The full currentRoute, query included, still goes into the log body; only the tag is
        // stripped.
        Luke.logDefault(Luke.INSTANCE, "WidgetBuildError", new WidgetBuildLog(message, stack, currentRoute, initialRoute, argumentsStr), null, tags, 4, null);
        // Always replies with success and an empty map, so the caller's call completes.
        result.success(new HashMap<String, Object>());
    }

    @Override
    public String method() {
        return "exception/widgetBuildError";
    }
}
