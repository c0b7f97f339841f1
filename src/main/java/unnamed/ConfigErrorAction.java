/*
 * Error hook attached by ConfigCache.loadConfig on the network path: it logs the failure wrapped
 * in an Exception, then forwards the original throwable to the shared ConfigCallback with the
 * config and context it was built with.
 */
package unnamed;

import android.content.Context;

import io.reactivex.functions.Consumer;

import com.mobile.youzan.zcpconfig.ZCPConfig;

public final class ConfigErrorAction<T> implements Consumer<Throwable> {
    public final ConfigCallback callback;
    public final ZCPConfig config;
    public final Context context;

    public ConfigErrorAction(ConfigCallback callback, ZCPConfig config, Context context) {
        this.callback = callback;
        this.config = config;
        this.context = context;
    }


    @Override
    public final void accept(Throwable throwable) {
        ExceptionLogger.logException(new Exception(throwable));
        this.callback.onError(this.config, this.context, throwable);
    }
}
