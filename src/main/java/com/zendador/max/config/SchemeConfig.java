/*
 * Immutable value with two fields. It is built either directly or through the mask constructor,
 * which lets a caller leave out either argument. Getters return exactly what was stored, the list
 * as the same reference.
 */
package com.zendador.max.config;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The remote config "scheme_config": whether links to apps outside the scheme whitelist may open,
 * and the schemes added to that whitelist.
 */
@Keep
public final class SchemeConfig {
    private final boolean allowAppNotInWhiteList;
    private final List<String> whiteList;

    public SchemeConfig(boolean allowAppNotInWhiteList, List<String> whiteList) {
        this.allowAppNotInWhiteList = allowAppNotInWhiteList;
        this.whiteList = whiteList;
    }

    /** Bit 1 of mask leaves allowAppNotInWhiteList at true, bit 2 the list at null. */
    public SchemeConfig(boolean allowAppNotInWhiteList, List<String> whiteList, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 yields true and null whatever was passed, and mask 0 keeps both
        // arguments.
        this((mask & 1) != 0 || allowAppNotInWhiteList, (mask & 2) != 0 ? null : whiteList);
    }

    public boolean getAllowAppNotInWhiteList() {
        return allowAppNotInWhiteList;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }
}
