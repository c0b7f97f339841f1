/*
 * Filter categories a filter bar can offer; @Keep stops shrinkers renaming them.
 */
package com.zendador.max.widget.filterbar;

import androidx.annotation.Keep;

@Keep
public enum FilterType {
    COMPREHENSIVE,
    COMMISSION,
    COMMISSION_RATIO,
    SALES,
    FILTER,
    PRICE,
    LEVEL
}
