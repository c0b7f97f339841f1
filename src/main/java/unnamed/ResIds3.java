/*
 * Holds integer resource-id constants: eight written as fixed literals and five taken from R.color
 * fields.
 */
package unnamed;

/**
 * 资源 [整形类型]
 */
public final class ResIds3 {
    /**
     * These literals are fixed at compile time and are not tied to any R field.
     */
    public final static int resIdOne = 2131099889;
    public final static int resIdTwo = 2131099892;
    public final static int resIdThree = 2131099937;
    public final static int resIdFour = 2131099968;
    public final static int resIdFive = 2131100080;
    public final static int resIdSix = 2131100002;
    public final static int resIdSeven = 2131100096;
    public final static int resIdEight = 2131100099;

    /**
     * These take their values from the generated R.color fields, so they follow those fields when
     * the project is rebuilt.
     */
    public static final int headerAccent = R.color.headerAccent;
    public static final int textDark = R.color.textDark;
    public static final int textHighlight = R.color.textHighlight;
    public static final int textLight = R.color.textLight;
    public static final int textPrimary = R.color.textPrimary;
}
