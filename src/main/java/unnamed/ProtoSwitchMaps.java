/*
 * Maps constants of two enums to case numbers 1, 2 and 3 by ordinal, so switch statements can
 * branch on a plain int. Each array is sized from values() and filled in the static block.
 */
package unnamed;

public final class ProtoSwitchMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o00oO0o = new int[com.google.android.gms.internal.clearcut.o00oO0o.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o00Ooo;

    static {
        // Each assignment sits in its own try. A constant missing at run time throws
        // NoSuchFieldError, which is skipped, leaving its slot at 0 while the remaining slots are
        // still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00oO0o[com.google.android.gms.internal.clearcut.o00oO0o.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00oO0o[com.google.android.gms.internal.clearcut.o00oO0o.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00oO0o[com.google.android.gms.internal.clearcut.o00oO0o.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Same pattern for the second enum, whose array is created here before its slots are
        // filled.
        $SwitchMap$com$google$android$gms$internal$clearcut$o00Ooo = new int[com.google.android.gms.internal.clearcut.o00Ooo.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00Ooo[com.google.android.gms.internal.clearcut.o00Ooo.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00Ooo[com.google.android.gms.internal.clearcut.o00Ooo.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o00Ooo[com.google.android.gms.internal.clearcut.o00Ooo.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
