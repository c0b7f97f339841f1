/*
 * Maps constants of kshark's OooOO0.OooO0O0 to switch case numbers: UNKNOWN to 1 and NOT_LEAKING
 * to 2, with every other ordinal left 0.
 */
package unnamed;

import kshark.OooOO0;

public final class LeakStatusSwitchMap {
    public static final int[] $SwitchMap$kshark$OooOO0$OooO0O0 = new int[OooOO0.OooO0O0.values().length];

    static {
        $SwitchMap$kshark$OooOO0$OooO0O0[OooOO0.OooO0O0.UNKNOWN.ordinal()] = 1;
        $SwitchMap$kshark$OooOO0$OooO0O0[OooOO0.OooO0O0.NOT_LEAKING.ordinal()] = 2;
    }
}
