/*
 * Stores and clears browser cookies through the imported CookieManager, under one lock so that
 * these operations do not overlap. After each change it forces a sync: CookieSyncManager below
 * Lollipop, flush from Lollipop on. The caller's callback is handed to CookieSetCallback, which
 * reports whether the cookie was set.
 */
package unnamed;

import android.os.Build;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CookieHandler implements CookieStore {
    public final Object lock = new Object();

    @Override // unnamed.CookieStore
    public void removeAll() {
        synchronized (this.lock) {
            try {
                CookieManager.getInstance().removeAllCookie();
                // Below Lollipop, persistence goes through CookieSyncManager.sync. Later versions
                // use CookieManager.flush.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
            } catch (Exception e) {
                AnalyticsLog.error("CookHandler, remove all cookies failed.", e);
            }
            Unit unitValue = Unit.INSTANCE;
        }
    }

    @Override // unnamed.CookieStore
    public void setCookie(String host, String value, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(host, "host");
        synchronized (this.lock) {
            // An empty host, or a null or empty value, returns early, and in that case the
            // callback is never invoked.
            if (host.length() == 0 || value == null || value.length() == 0) {
                return;
            }
            try {
                AnalyticsLog.info("CookHandler, Host[" + host + "] add cookie [" + value + ']');
                CookieManager.getInstance().setAcceptCookie(true);
                // Success or failure reaches the caller only asynchronously, through
                // CookieSetCallback, and not through this method's return.
                CookieManager.getInstance().setCookie(host, value, new CookieSetCallback(host, value, callback));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
            } catch (Exception e) {
                AnalyticsLog.error("CookHandler, save cookie [" + host + ": " + value + "] failed.", e);
            }
            Unit unitValue = Unit.INSTANCE;
        }
    }
}
