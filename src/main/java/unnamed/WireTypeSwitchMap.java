package unnamed;

/**
 * Ordinal lookup tables for switches over the clearcut field type and Java type enums.
 */
public final class WireTypeSwitchMap {
    /**
     * Each table is indexed by a constant's ordinal and holds that constant's case number,
     * starting at 1. A slot left at 0 means no case, so a switch going through this table falls to
     * its default there.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o000OO = new int[com.google.android.gms.internal.clearcut.o000OO.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o0000O;

    static {
        // Each store sits in its own try block. If a constant is absent from the enum at run time,
        // NoSuchFieldError skips only that entry and leaves its slot at 0. The other entries still
        // fill.
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[com.google.android.gms.internal.clearcut.o000OO.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so every ordinal of the enum present at run time has a slot,
        // including constants not listed below.
        $SwitchMap$com$google$android$gms$internal$clearcut$o0000O = new int[com.google.android.gms.internal.clearcut.o0000O.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o0000O[com.google.android.gms.internal.clearcut.o0000O.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
