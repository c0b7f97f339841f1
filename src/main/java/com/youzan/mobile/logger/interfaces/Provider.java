package com.youzan.mobile.logger.interfaces;

/**
 * Encapsulation of log provider
 */
public interface Provider {
    /**
     * Get log prepare object
     * @return log prepare interface
     */
    Prepare prepare();

    /**
     * Get log action object
     * @param level level for log
     * @return log action
     */
    Actions actions(@Level int level);
}
