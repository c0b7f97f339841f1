package com.zendador.max.common.ui;

import android.view.Display;

import java.util.Comparator;

import unnamed.hi;

/**
 * Orders display modes by ascending refresh rate.
 */
public final class RefreshRateComparator<T> implements Comparator<Display.Mode> {
    @Override // java.util.Comparator
    public final int compare(Display.Mode mode, Display.Mode other) {
        return hi.OooO00o(Float.valueOf(mode.getRefreshRate()), Float.valueOf(other.getRefreshRate()));
    }
}
