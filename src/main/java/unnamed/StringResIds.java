/*
 * Holds integer resource ids. The first five are assigned in a static block, so they are not
 * compile-time constants and are read at run time. The last four alias R entries, and one of those
 * comes from R.style.
 */
package unnamed;

public final class StringResIds {
    public static final int stringRes1;
    public static final int stringRes2;
    public static final int stringRes3;
    public static final int stringRes4;
    public static final int stringRes5;

    static {
        stringRes1 = 2131886396;
        stringRes2 = 2131886397;
        stringRes3 = 2131886403;
        stringRes4 = 2131886434;
        stringRes5 = 2131886435;
    }

    public static final int BottomDialogAnimation = R.string.BottomDialogAnimation;
    public static final int Max_Full_Screen_Dialog_Fragment_Animation = R.string.Max_Full_Screen_Dialog_Fragment_Animation;
    public static final int Max_Full_Screen_Dialog_Fragment_theme = R.string.Max_Full_Screen_Dialog_Fragment_theme;
    public static final int common_fg_base_v2 = R.style.common_fg_base_v2;
}
