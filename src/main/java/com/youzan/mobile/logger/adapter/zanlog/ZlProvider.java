/*
 * Shares one static ZlPrepare across all providers. Each actions() call builds a new ZlActions
 * with the given level and that prepare's context, which is null until init runs.
 */
package com.youzan.mobile.logger.adapter.zanlog;

import com.youzan.mobile.logger.interfaces.Actions;
import com.youzan.mobile.logger.interfaces.Prepare;
import com.youzan.mobile.logger.interfaces.Provider;

public class ZlProvider implements Provider {

    private static final ZlPrepare mPrepare = new ZlPrepare();

    @Override
    public Prepare prepare() {
        return mPrepare;
    }

    @Override
    public Actions actions(int level) {
        return new ZlActions(mPrepare.getContext())
                .level(level);
    }
}
