package com.youzan.weex;

import java.util.Map;

/**
 * Stand-in for the Weex container SDK's host service (com.youzan.weex, not served): tracking
 * callbacks and the default data path the app supplies.
 */
public interface IZWeexService {
    void trackPerformance(String eventKey, Map<String, Object> payload);

    void trackBusiness(String eventKey, Map<String, Object> payload);

    String weexDefaultDataFilePath();
}
