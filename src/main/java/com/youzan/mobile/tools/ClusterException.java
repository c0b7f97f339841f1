/*
 * A checked exception holding only a message, with no wrapped cause.
 */
package com.youzan.mobile.tools;

/**
 * A key-value store write that failed.
 */
public class ClusterException extends Exception {

    public ClusterException(String message) {
        super(message);
    }
}
