package com.youzan.mobile.logger.interfaces;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Log prepare interface
 */
public interface Prepare {

    /**
     * Get log current context
     * @return log current context
     */
    Context getContext();

    /**
     * Init the logger
     * @param context The application context
     * @param debug Is debug environment or not
     * @param config The object for log config
     * @param callback The callback for init params
     */
    void init(Context context, boolean debug, Config config, @Nullable ConfigCallback callback);
}
