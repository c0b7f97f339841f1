/*
 * Declares the start, success and failure hooks that ConfigCallbackImpl forwards each bundle fetch
 * stage to, with the cause on failure.
 */
package unnamed;

import android.content.Context;

import com.mobile.youzan.zcpconfig.ZCPConfig;

/**
 * Told when a config bundle fetch starts, succeeds or fails.
 */
public interface ConfigRequestListener {

    void onStart(ZCPConfig config, Context context);

    void onSuccess(ZCPConfig config, Context context);

    void onFailure(ZCPConfig config, Context context, Throwable error);
}
