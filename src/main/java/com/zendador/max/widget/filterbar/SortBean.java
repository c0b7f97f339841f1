/*
 * Sort direction. FilterBarItemView lights its first sort icon only for ASC.
 */
package com.zendador.max.widget.filterbar;

import androidx.annotation.Keep;

@Keep
public enum SortBean {
    ASC,DESC
}
