/*
 * Named copies of R ids. clearIcon is a drawable id, so it belongs in drawable lookups, not in
 * getColor.
 */
package unnamed;

/**
 * Resource ids (color and drawable), taken from the generated R.
 */
public final class ColorIds2 {
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int defaultItemBackground = R.color.defaultItemBackground;
    public static final int defaultSelectedBackground = R.color.defaultSelectedBackground;
    public static final int sideBarBackground = R.color.sideBarBackground;
}
