/*
 * Logs the value a script evaluation returns, with null shown as empty; WebJsBridge uses it when
 * evaluating on the main thread.
 */
package unnamed;

import com.tencent.smtt.sdk.ValueCallback;

public final class LogJsReturnCallback<T> implements ValueCallback<String> {
    public final static LogJsReturnCallback INSTANCE = new LogJsReturnCallback();

    @Override
    public final void onReceiveValue(String result) {
        AnalyticsLog.info("execJs: js return: " + (result != null ? result : ""));
    }

}
