/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves; written from the app's callers, with the members they call only.
 */
package com.scwang.smartrefresh.layout.api;

/** The layout's side of a header or footer: asks it to measure the part again. */
public interface RefreshKernel {
    void requestRemeasureHeightFor(RefreshInternal internal);
}
