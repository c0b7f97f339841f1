/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves; written from the app's callers, with the members they call only.
 */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled. */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout;
}
