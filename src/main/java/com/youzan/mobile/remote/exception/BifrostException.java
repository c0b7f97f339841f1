/*
 * Base exception for gateway failures; as an IOException it is checked, and any IOException
 * handler catches it.
 */
package com.youzan.mobile.remote.exception;

import java.io.IOException;

/**
 * Base of the gateway's errors: gateway and backend failures, HTTP errors, timeouts and network
 * failures.
 */
public class BifrostException extends IOException {

    public BifrostException(String message) {
        super(message);
    }
}
