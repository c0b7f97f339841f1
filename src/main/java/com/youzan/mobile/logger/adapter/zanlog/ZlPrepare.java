/*
 * Builds the zanlog LogConfig from the Config fields, the device brand, model and SDK level, a 180
 * MB log size limit and automatic backup, then starts Log with it. Runs from SimplePrepare.init,
 * after the application context that getContext() returns has been stored.
 */
package com.youzan.mobile.logger.adapter.zanlog;

import android.os.Build;

import com.youzan.mobile.logger.interfaces.Config;
import com.youzan.mobile.logger.interfaces.ConfigCallback;
import com.youzan.mobile.logger.interfaces.SimplePrepare;
import com.youzan.mobile.zanlog.DataGetter;
import com.youzan.mobile.zanlog.Log;
import com.youzan.mobile.zanlog.LogConfig;

public class ZlPrepare extends SimplePrepare {
	
	@Override
	public void init(boolean debug, Config config, final ConfigCallback callback) {
		LogConfig logConfig = new LogConfig(getContext())
				.deviceId(config.deviceId)
				.appVersion(config.versionName)
				.hd(config.isTablet)
                .maxLogSizeMb(180.0)
				.osVersion("Android " + Build.VERSION.SDK_INT)
				.deviceName(Build.BRAND + " " + Build.MODEL)
				.autoBackup(true);
		// Without a callback no DataGetter is set. With one, each getter asks the callback at call
		// time rather than copying its values now.
		if (callback != null) {
		logConfig.setDataGetter(
				new DataGetter() {
					@Override
					public String getAccessToken() {
						return callback.getAccessToken();
					}
					
					@Override
					public String getAccount() {
						return callback.getAccount();
					}
					
					@Override
					public String getPushToken() {
						return callback.getPushToken();
					}
				}
		);
		}
		Log.init(logConfig);
	}
}
