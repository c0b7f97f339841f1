/*
 * Orders Display.Mode values by ascending refresh rate, comparing boxed floats with compareValues.
 * GuangBaseActivity sorts modes with it and takes the last one as the fastest.
 */
package com.zendador.max.common.ui;

import android.view.Display;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RefreshRateComparator<T> implements Comparator<Display.Mode> {
    @Override // java.util.Comparator
    public final int compare(Display.Mode mode, Display.Mode other) {
        return ComparisonsKt.compareValues(Float.valueOf(mode.getRefreshRate()), Float.valueOf(other.getRefreshRate()));
    }
}
