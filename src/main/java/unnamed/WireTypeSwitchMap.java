/*
 * Holds two static int arrays that translate each constant of zzfl and of zzfq into a small case
 * number, indexed by that constant's ordinal(). The arrays are filled once in the static
 * initializer when the class is first used and are only read after that. Code that switches over
 * one of these enums can branch on array[constant.ordinal()], so the branch depends on which
 * constant it is, not on where that constant sits in the enum at run time. An entry left at 0
 * matches no numbered case.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over the clearcut field type and Java type enums.
 */
public final class WireTypeSwitchMap {
    /**
     * Sized from zzfl.values().length, so there is one slot for each zzfl constant present at run
     * time. Slots for constants not assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o000OO = new int[com.google.android.gms.internal.clearcut.zzfl.values().length];
    /**
     * Declared final but assigned in the static block after every zzfl entry is filled; Java
     * requires exactly one assignment there before the initializer ends.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o0000O;

    static {
        // Each assignment sits in its own try. If the enum loaded at run time lacks that name, the
        // NoSuchFieldError skips only that entry and leaves the rest of the table intact.
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqd.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqg.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqh.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqi.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqj.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow the order of the assignments, not the names: zzql gets 9 and zzqm
            // gets 10, while zzqk, listed after them, gets 11. For example, if zzql had ordinal 4,
            // slot 4 would hold 9.
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzql.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqm.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqk.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqn.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqo.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqq.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqr.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqs.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqt.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // zzqp is assigned last and gets 18, the highest number here. Eighteen entries are set
            // in all, so any further zzfl constants map to 0.
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.zzfl.zzqp.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Created only after the first table is complete. Its length comes from zzfq.values(), and
        // its nine entries run from 1 to 9 in the order zzqx through zzrf.
        $SwitchMap$com$google$android$gms$internal$clearcut$o0000O = new int[com.google.android.gms.internal.clearcut.zzfq.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzqx.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzqy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzqz.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzra.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzrb.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzrc.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzrd.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzre.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry; a missing zzrf is skipped like the others and the initializer still ends
            // normally.
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.zzfq.zzrf.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
