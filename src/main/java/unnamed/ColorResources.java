/*
 * Groups int constants for colors: fourteen are fixed literals and four copy fields of the
 * generated R.color class by name.
 */
package unnamed;

public final class ColorResources {
    /**
     * Literal static final ints are compile-time constants, so callers embed the value itself, and
     * a change here reaches them only after they are recompiled.
     */
    public static final int colorRes1 = 2131100002;
    public static final int colorRes10 = 2131100062;
    public static final int colorRes11 = 2131100080;
    public static final int colorRes12 = 2131100093;
    public static final int colorRes13 = 2131100099;
    public static final int colorRes14 = 2131100095;
    public static final int colorRes2 = 2131099892;
    public static final int colorRes3 = 2131099935;
    public static final int colorRes4 = 2131099937;
    public static final int colorRes5 = 2131099976;
    public static final int colorRes6 = 2131099986;
    public static final int colorRes7 = 2131099982;
    public static final int colorRes8 = 2131099992;
    public static final int colorRes9 = 2131099993;

    public static final int tab_text_normal = R.color.tab_text_normal;
    public static final int tab_text_selected = R.color.tab_text_selected;
    public static final int textNormal = R.color.textNormal;
    public static final int textSelected = R.color.textSelected;
}
