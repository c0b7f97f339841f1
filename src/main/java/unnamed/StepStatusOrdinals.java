/*
 * Gives each StepIndicator.StepStatus a fixed case number: SUCCESS 1, FAILED 2, UNDERWAY 3, NORMAL
 * 4. A switch then reads numbers from this table instead of relying on the enum's ordinals.
 */
package unnamed;

import com.youzan.wantui.widget.StepIndicator;

/**
 * Ordinal lookup table used when switching on {@link StepIndicator.StepStatus}.
 */
public final class StepStatusOrdinals {
    /**
     * Sized from values().length so every constant has a slot; a constant not assigned below would
     * keep 0 and match no case.
     */
    public static final int[] $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status = new int[StepIndicator.StepStatus.values().length];

    static {
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.StepStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.StepStatus.FAILED.ordinal()] = 2;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.StepStatus.UNDERWAY.ordinal()] = 3;
        $SwitchMap$com$youzan$wantui$widget$StepIndicator$Status[StepIndicator.StepStatus.NORMAL.ordinal()] = 4;
    }
}
