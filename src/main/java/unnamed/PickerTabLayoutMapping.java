/*
 * Switch lookup table from TabState ordinal to case number: HINT maps to 1, SELECTED to 2, and
 * every other state keeps the default 0.
 */
package unnamed;

import com.youzan.wantui.widget.datapicker.PickerTabLayout;

public final class PickerTabLayoutMapping {
    public static final int[] $SwitchMap$com$youzan$wantui$widget$datapicker$PickerTabLayout$TabState = new int[PickerTabLayout.TabState.values().length];

    static {
        $SwitchMap$com$youzan$wantui$widget$datapicker$PickerTabLayout$TabState[PickerTabLayout.TabState.HINT.ordinal()] = 1;
        $SwitchMap$com$youzan$wantui$widget$datapicker$PickerTabLayout$TabState[PickerTabLayout.TabState.SELECTED.ordinal()] = 2;
    }
}
