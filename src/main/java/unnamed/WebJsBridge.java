/*
 * Runs native-to-page JavaScript and routes page-to-native calls for a web view. registerHandler
 * stores handlers by method name, and registerSubscribers then subscribes one
 * BridgeMethodSubscriber per stored handler, so handlers must be registered first. Results and
 * calls going to the page pass through callJsFunction, which builds a script with buildCallScript
 * and hands it to evaluateJs, which runs it on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.tencent.smtt.sdk.WebView;
import com.youzan.x5web.YZBaseWebView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * @des JS Bridge
 */
public class WebJsBridge {

    public final WebView webView;
    /**
     * Holds one handler per method name; a later registration replaces the earlier one.
     */
    public final HashMap<String, RemoteCalllHandler> handlers = new HashMap<>();

    public WebJsBridge(WebView x5Webview) {
        this.webView = x5Webview;
    }

    public static final Activity activityOf(WebJsBridge bridge, Context context) {
        return bridge.findActivity(context);
    }

    public static final WebView webViewOf(WebJsBridge bridge) {
        return bridge.webView;
    }

    /**
     * These static forwarders let BridgeMethodSubscriber reach the bridge's instance methods.
     */
    public static final void sendResultTo(WebJsBridge bridge, String callback, RemoteCall.Error error, Object result) {
        bridge.sendResult(callback, error, result);
    }

    public final void sendResult(String callback, RemoteCall.Error error, Object result) {
        callJsFunction(callback, error, result);
    }


    public final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // Recurses through base contexts until it finds an Activity, or returns null when the
            // chain ends.
            return baseContext != null ? findActivity(baseContext) : null;
        }
        return null;
    }

    public void callJsFunction(String method, Object... param) {
        AnalyticsLog.info("callJsWindowFunction method:" + method + ", param:" + param);
        String js = buildCallScript(method, Arrays.copyOf(param, param.length));
        evaluateJs(js);
    }

    public void registerSubscribers(WebView webView) {
        YZBaseWebView x5WebView = webView instanceof YZBaseWebView ? (YZBaseWebView) webView : null;
        // Web views of other types get no subscribers.
        if (x5WebView != null) {
            for (Map.Entry<String, RemoteCalllHandler> entry : this.handlers.entrySet()) {
                x5WebView.getJsBridgeManager().subscribe(new BridgeMethodSubscriber(entry, this, x5WebView));
            }
        }
    }

    public void evaluateJs(String javaScript) {
        // An empty script is skipped without logging or evaluation.
        if (javaScript.length() == 0) {
            return;
        }
        AnalyticsLog.info("execJs: " + javaScript);
        // On the main thread evaluateJavascript is called directly; from any other thread the call
        // is posted to the web view's message queue.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            webView.evaluateJavascript(javaScript, LogJsReturnCallback.INSTANCE);
        } else {
            webView.post(new Runnable() {
                @Override
                public final void run() {
                    WebJsBridge.this.webView.evaluateJavascript(javaScript, FallbackJsReturnCallback.INSTANCE);
                }
            });
        }
    }

    public void fireGlobalEvent(String eventName, Map<String, ?> params) {
        String triggerTask = packEvent(eventName, params);
        AnalyticsLog.info("fireGlobalEvent eventName:" + eventName + ", params:" + params + ", packed js: " + triggerTask);
        this.evaluateJs(triggerTask);
    }

    public final String buildCallScript(String functinon, Object... param) {
        String javaScript;
        String function = functinon;
        // strip the leading "window." prefix
        if (functinon.startsWith("window.") && functinon.length() > 7) {
            function = functinon.substring(7);
        }
        // Walks window one path segment at a time and stops at the first missing one, so the call
        // below runs only when the full path names a function.
        String lookup = "\n          var path = " + quoteJs(function) + ".split('.');\n          var fun = window;\n          for (var i = 0; i < path.length && fun; i++) {\n              fun = fun[path[i]];\n          }";
        if (param == null || param.length == 0) {
            javaScript = kotlin.text.StringsKt.trimIndent("\n      javascript: (function () {" + lookup + "\n          if (fun && typeof fun === 'function') {\n              fun();\n          }\n      })();\n    ");
        } else {
            // Null here selects the branch below, which serializes the arguments.
            javaScript = null;
        }
        String script;
        if (javaScript != null) {
            script = javaScript;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Object par : param) {
                // Kotlin Unit and null both become null, numbers go in unquoted, strings are
                // quoted, and anything else is written as JSON, so (1, "x", null) yields
                // fun(1,'x',null).
                if (Intrinsics.areEqual(par, Unit.INSTANCE)) {
                    sb.append("null");
                } else if (par == null) {
                    sb.append("null");
                } else if (par instanceof Number) {
                    sb.append(par.toString());
                } else if (par instanceof String) {
                    // escape so the value stays inside the quoted JS string literal
                    sb.append(quoteJs((String) par));
                } else {
                    sb.append(JsonHelper.instance.toJsonString(par));
                }
                sb.append(",");
            }
            // Param is non-empty here, so the string ends in exactly one comma, which is removed
            // below.
            String params = sb.toString();
            // drop the trailing comma
            script = kotlin.text.StringsKt.trimIndent("\n      javascript: (function () {" + lookup + "\n          if (fun && typeof fun === 'function') {\n              fun(" + params.substring(0, params.length() - 1) + ");\n          }\n      })();\n    ");
        }
        return script;
    }

    private static String quoteJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled. U+2028 and U+2029 are escaped because they end a line inside a JavaScript
        // string literal. For it's this gives 'it\'s'.
        String text = value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        return "'" + text + "'";
    }


    public final String packEvent(String eventName, Map<String, ? extends Object> params) {
        return "";
    }

    public void registerHandler(RemoteCalllHandler handler) {
        synchronized (handlers) {
            // A duplicate method name keeps the new handler and logs an error.
            RemoteCalllHandler old = handlers.put(handler.method(), handler);
            if (old != null) {
                AnalyticsLog.error("JsBridge registerBridgeHandler override old", null);
            }
        }
    }


}
