package com.youzan.mobile.logger.interfaces;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Simplify log prepare class
 */
public abstract class SimplePrepare implements Prepare {

    private Context mContext;


    /**
     * Init the Prepare
     *
     * @param context Application context
     */
    @Override
    public void init(Context context, boolean debug, Config config, @Nullable ConfigCallback callback) {
        // The context must not be null. The application context is stored before the subclass init
        // runs, so getContext() works inside it.
        mContext = context.getApplicationContext();
        init(debug, config, callback);
    }

    /**
     * Implement this method
     *
     * @param callback Getter callback
     */
    public abstract void init(boolean debug, Config config, @Nullable ConfigCallback callback);

    @Override
    public Context getContext() {
        // Null until init(Context, ...) has been called.
        return mContext;
    }
}
