/*
 * Creates a new ZlProvider on every instance() call.
 */
package com.youzan.mobile.logger.adapter.zanlog;

import com.youzan.mobile.logger.interfaces.Factory;

public class ZlFactory implements Factory {
    @Override
    public ZlProvider instance() {
        return new ZlProvider();
    }
}
