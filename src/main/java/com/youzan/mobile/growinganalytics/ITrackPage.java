/*
 * AutoTrackHelper uses the name as the page, and adds the params only to fragment page events.
 */
package com.youzan.mobile.growinganalytics;

import java.util.Map;

/**
 * A page that names itself, and the parameters sent with its page events, for automatic tracking.
 */
public interface ITrackPage {

    String getPageName();

    Map<String, String> getTrackParams();
}
