/*
 * Builds a lookup array from zzfl enum ordinals to case numbers 1 to 18, filled once when the
 * class loads. A switch can then branch on the array value instead of on the enum itself. Any slot
 * that is not assigned below keeps Java's default value 0.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfl;

/**
 * Maps each field type constant to its case index for switch statements.
 */
public final class FieldTypeSwitchMap {

    /**
     * The array is sized by the enum's constant count at run time, so every ordinal has a slot.
     * Case numbers follow the order of the try blocks, not ordinal or name order: for example zzqp
     * gets 14 while zzqn gets 15.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o000OO = new int[zzfl.values().length];

    static {
        // Each assignment sits in its own try block. If a constant is missing at run time, the
        // NoSuchFieldError skips only that entry and leaves its slot at 0, while the other entries
        // are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqd.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqg.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqh.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqi.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqj.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // zzqk to zzqn are skipped here and filled last, so case numbers 9 to 13 go to zzqo
            // and to zzqq through zzqt.
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqo.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqq.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqr.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqs.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqt.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqp.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqn.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqk.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzql.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[zzfl.zzqm.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
