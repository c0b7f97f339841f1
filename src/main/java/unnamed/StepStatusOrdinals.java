package unnamed;

import com.youzan.wantui.widget.StepIndicator;

/**
 * Ordinal lookup table used when switching on {@link StepIndicator.Status}.
 */
public final class StepStatusOrdinals {
    /**
     * Indexed by Status.ordinal(); a slot left at 0 means a constant with no case, so reordering
     * or adding Status values needs this table rebuilt.
     */
    public static final int[] $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status = new int[StepIndicator.Status.values().length];

    static {
        // Case numbers start at 1 because 0 is the default for unmapped ordinals.
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.Status.FAILED.ordinal()] = 2;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.Status.UNDERWAY.ordinal()] = 3;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.Status.NORMAL.ordinal()] = 4;
    }
}
