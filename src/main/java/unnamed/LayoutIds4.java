package unnamed;

/**
 * The numeric suffixes do not follow value order (ID_06 is one above ID_07, ID_20 is above ID_21).
 * Never derive one constant from another by index or arithmetic. Each one must be used by its own
 * name.
 */
public final class LayoutIds4 {
    public static final int ID_01 = 2131493334;

    public static final int ID_02 = 2131493326;

    public static final int ID_03 = 2131493327;

    public static final int ID_04 = 2131493328;

    public static final int ID_05 = 2131493329;

    public static final int ID_06 = 2131493331;

    public static final int ID_07 = 2131493330;

    public static final int ID_08 = 2131493332;

    public static final int ID_09 = 2131493333;

    public static final int ID_10 = 2131493335;

    public static final int ID_11 = 2131493336;

    public static final int ID_12 = 2131493337;

    public static final int ID_13 = 2131493339;

    public static final int ID_14 = 2131493338;

    public static final int ID_15 = 2131493340;

    public static final int ID_16 = 2131493341;

    public static final int ID_17 = 2131493343;

    public static final int ID_18 = 2131493342;

    public static final int ID_19 = 2131493344;

    public static final int ID_20 = 2131493349;

    public static final int ID_21 = 2131493346;

    public static final int ID_22 = 2131493345;

    public static final int ID_23 = 2131493347;

    public static final int ID_24 = 2131493348;

    public static final int ID_25 = 2131493351;

    public static final int ID_26 = 2131493350;

    public static final int ID_27 = 2131493352;

    public static final int ID_28 = 2131493354;

    public static final int ID_29 = 2131493353;

    public static final int ID_30 = 2131493355;

    public static final int ID_31 = 2131493356;

    public static final int ID_32 = 2131493367;

    public static final int ID_33 = 2131493360;

    public static final int ID_34 = 2131493357;

    public static final int ID_35 = 2131493358;

    public static final int ID_36 = 2131493359;

    public static final int ID_37 = 2131493361;

    public static final int ID_38 = 2131493362;

    public static final int ID_39 = 2131493364;

    public static final int ID_40 = 2131493363;

    public static final int ID_41 = 2131493365;

    public static final int ID_42 = 2131493366;

    public static final int ID_43 = 2131493368;
}
