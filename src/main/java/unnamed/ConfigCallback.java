/*
 * Declares the three stages one config bundle fetch reports, each with the config and a context;
 * onError also carries the cause.
 */
package unnamed;

import android.content.Context;

import com.mobile.youzan.zcpconfig.ZCPConfig;

/**
 * Stages of one config bundle fetch: subscribed, content arrived, failed.
 */
public interface ConfigCallback {

    void onSubscribe(ZCPConfig config, Context context);

    void onNext(ZCPConfig config, Context context);

    void onError(ZCPConfig config, Context context, Throwable error);
}
