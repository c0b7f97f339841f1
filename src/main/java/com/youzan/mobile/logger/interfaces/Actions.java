package com.youzan.mobile.logger.interfaces;

import java.util.Map;

/**
 * Log action interface
 */
public interface Actions {

    /**
     * Log content
     * @param desc the content
     * @return log actions
     */
    Actions desc(String desc);

    /**
     * Event name
     * @param event event name
     * @return log actions
     */
    Actions event(String event);

    /**
     * Event label
     * @param label event label
     * @return log actions
     */
    Actions label(String label);

    /**
     * Log custom type
     * @param type custom type
     * @return log actions
     */
    Actions type(String type);

    /**
     * Log page type
     * @param pageType page type
     * @return log actions
     */
    Actions pageType(String pageType);

    /**
     * Log custom data
     * @param data custom data
     * @return log actions
     */
    Actions data(Map data);

    /**
     * Put custom data
     * @param key data key
     * @param data data value
     * @return log actions
     */
    Actions put(String key, Object data);

    /**
     * Track log
     */
    void track();

    /**
     * Track log immediately
     */
	void trackImmediately();

    /**
     * Experiment
     * @param methodName method name
     * @param parameters method parameters
     */
    Object invoke(String methodName, Object... parameters);
}
