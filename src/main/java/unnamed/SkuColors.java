/*
 * Colour ids in pairs for a selected and an unselected look, each with a background and a text
 * colour. text_normal and text_hint cover plain and hint text.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class SkuColors {
    public static final int selectedBackgroundColor = R.color.selectedBackgroundColor;
    public static final int selectedTextColor = R.color.selectedTextColor;
    public static final int text_hint = R.color.text_hint;
    public static final int text_normal = R.color.text_normal;
    public static final int unselectedBackgroundColor = R.color.unselectedBackgroundColor;
    public static final int unselectedTextColor = R.color.unselectedTextColor;
}
