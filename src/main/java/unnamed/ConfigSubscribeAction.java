/*
 * Subscription hook attached by ConfigCache.loadConfig: when the network Observable is subscribed,
 * before the request is enqueued, it notifies the shared ConfigCallback with the config and
 * context and ignores the Disposable.
 */
package unnamed;

import android.content.Context;

import io.reactivex.functions.Consumer;

import com.mobile.youzan.zcpconfig.ZCPConfig;
import io.reactivex.disposables.Disposable;

public final class ConfigSubscribeAction<T> implements Consumer<Disposable> {

    public final ConfigCallback callback;
    public final ZCPConfig config;
    public final Context context;

    public ConfigSubscribeAction(ConfigCallback callback, ZCPConfig config, Context context) {
        this.callback = callback;
        this.config = config;
        this.context = context;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.callback.onSubscribe(this.config, this.context);
    }
}
