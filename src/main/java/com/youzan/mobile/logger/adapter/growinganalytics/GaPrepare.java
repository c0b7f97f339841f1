/*
 * Sets up AnalyticsAPI at startup. It takes the app id and channel from config and applies them to
 * this context's instance, and it passes the debug flag through.
 */
package com.youzan.mobile.logger.adapter.growinganalytics;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;
import com.youzan.mobile.logger.interfaces.Config;
import com.youzan.mobile.logger.interfaces.ConfigCallback;
import com.youzan.mobile.logger.interfaces.SimplePrepare;

public class GaPrepare extends SimplePrepare {

    @Override
    public void init(boolean debug, Config config, ConfigCallback callback) {
        AnalyticsAPI.get(getContext()).setAppId(config.analyticsAppId);
        AnalyticsAPI.setDebug(debug);

        // These three tracking flags are switched on regardless of debug or config.
        AnalyticsAPI.setAutoEventEnable(true);
        AnalyticsAPI.setSendPageAction(true);
        AnalyticsAPI.setAutoTrackFragment(true);
        AnalyticsAPI.get(getContext()).setChannel(config.channel);
    }
}
