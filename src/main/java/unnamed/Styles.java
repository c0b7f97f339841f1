/*
 * Style ids for the dialog animation and theme, the share bottom dialog animation and the
 * segmented group widget, copied from R.style.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class Styles {
    public static final int DialogAnimation = R.style.DialogAnimation;
    public static final int DialogTheme = R.style.DialogTheme;
    public static final int WantUi_Animation_Share_Bottom_Dialog = R.style.WantUi_Animation_Share_Bottom_Dialog;
    public static final int Widget_WantUi_SegmentedGroup = R.style.Widget_WantUi_SegmentedGroup;
}
