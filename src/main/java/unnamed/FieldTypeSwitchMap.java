package unnamed;

import com.google.android.gms.internal.clearcut.o000OO;

/**
 * Maps each field type constant to its case index for switch statements.
 */
public final class FieldTypeSwitchMap {

    /**
     * Indexed by ordinal, so the table follows whatever order o000OO declares; entries left unset
     * stay 0, which matches no case label.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$o000OO = new int[o000OO.values().length];

    static {
        // Each assignment has its own guard so a constant absent at run time leaves only its own
        // slot at 0 instead of failing class initialisation.
        try {
            // Case numbers start at 1 because 0 is reserved for unmapped constants; changing a
            // number here requires changing the matching case in every switch that reads this
            // table.
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.UINT32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.SFIXED64.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$o000OO[o000OO.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
