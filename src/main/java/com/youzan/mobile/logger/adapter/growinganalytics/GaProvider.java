/*
 * One static GaPrepare is shared across all providers, and each GaActions is built from that
 * prepare's context at the requested level.
 */
package com.youzan.mobile.logger.adapter.growinganalytics;

import com.youzan.mobile.logger.interfaces.Actions;
import com.youzan.mobile.logger.interfaces.Provider;

public class GaProvider implements Provider {

    private static final GaPrepare mPrepare = new GaPrepare();

    @Override
    public Actions actions(int level) {
        return new GaActions(mPrepare.getContext()).level(level);
    }

    @Override
    public GaPrepare prepare() {
        return mPrepare;
    }
}
