/*
 * Logs the value a script evaluation returns, printing an empty string for null; WebJsBridge uses
 * it for scripts posted from background threads.
 */
package unnamed;

import com.tencent.smtt.sdk.ValueCallback;

public final class FallbackJsReturnCallback<T> implements ValueCallback<String> {
    public final static FallbackJsReturnCallback INSTANCE = new FallbackJsReturnCallback();

    @Override
    public final void onReceiveValue(String result) {
        AnalyticsLog.info("execJs: js return: " + (result != null ? result : ""));
    }

}
