/*
 * Names four load outcomes: complete, end, failed and failed pages.
 */
package com.zendador.max.common.remote;

public enum LoadState {
    COMPLETE,
    END,
    FAILED,
    FAILED_PAGES
}
