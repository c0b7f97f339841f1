/*
 * Adapts a Kotlin Function1 to the cookie manager's ValueCallback, forwarding the Boolean result.
 * The host and cookie arguments are accepted but not kept.
 */
package unnamed;

import com.tencent.smtt.sdk.ValueCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CookieSetCallback<T> implements ValueCallback<Boolean> {
    public final Function1<? super Boolean, Unit> callback;

    public CookieSetCallback(String host, String cookie, Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override // com.tencent.smtt.sdk.ValueCallback
    public final void onReceiveValue(Boolean isSuccess) {
        Function1<? super Boolean, Unit> function1 = this.callback;
        // A null callback is allowed, and then the result is dropped.
        if (function1 != null) {
            Unit unitValue = function1.invoke(isSuccess);
        }
    }
}
