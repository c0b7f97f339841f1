/*
 * Two selection modes for a picker: single choice or multiple items.
 */
package com.youzan.wantui.widget.picker;

public enum PickerMode {
    SINGLE, MULTITERM
}
