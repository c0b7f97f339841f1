/*
 * Success hook attached by ConfigCache.loadConfig after the cache write: for each ConfigResult it
 * only reports the config and context to the shared ConfigCallback, without passing the result
 * itself.
 */
package unnamed;

import android.content.Context;

import io.reactivex.functions.Consumer;

import com.mobile.youzan.zcpconfig.ZCPConfig;

public final class ConfigNextAction<T> implements Consumer<ConfigCache.ConfigResult> {

    public final ConfigCallback callback;
    public final ZCPConfig config;
    public final Context context;

    public ConfigNextAction(ConfigCallback callback, ZCPConfig config, Context context) {
        this.callback = callback;
        this.config = config;
        this.context = context;
    }

    @Override
    public final void accept(ConfigCache.ConfigResult result) {
        this.callback.onNext(this.config, this.context);
    }
}
