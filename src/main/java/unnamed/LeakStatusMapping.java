/*
 * Fills an array indexed by the ordinals of OooOO0.OooO0O0 with case numbers 1 to 3, so a switch
 * can branch on those constants.
 */
package unnamed;

import kshark.OooOO0;

// Switch lookup table for the leaking status constants.
public final class LeakStatusMapping {
    /**
     * Sized by the enum's constant count; ordinals not set below stay 0.
     */
    public static final int[] $SwitchMap$kshark$OooOO0$OooO0O0 = new int[OooOO0.OooO0O0.values().length];

    static {
        $SwitchMap$kshark$OooOO0$OooO0O0[OooOO0.OooO0O0.UNKNOWN.ordinal()] = 1;
        $SwitchMap$kshark$OooOO0$OooO0O0[OooOO0.OooO0O0.NOT_LEAKING.ordinal()] = 2;
        $SwitchMap$kshark$OooOO0$OooO0O0[OooOO0.OooO0O0.LEAKING.ordinal()] = 3;
    }
}
