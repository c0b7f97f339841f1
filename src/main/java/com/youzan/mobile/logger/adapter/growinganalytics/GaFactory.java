/*
 * Factory that creates a new GaProvider on each instance call.
 */
package com.youzan.mobile.logger.adapter.growinganalytics;

import com.youzan.mobile.logger.interfaces.Factory;

public class GaFactory implements Factory{
    @Override
    public GaProvider instance() {
        return new GaProvider();
    }
}
