package com.youzan.mobile.logger.interfaces;

/**
 * Log factory interface
 * use for generate logger provider
 */
public interface Factory {
    /**
     * Implementations here return a new provider on every call.
     */
    Provider instance();
}
