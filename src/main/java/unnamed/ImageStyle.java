/*
 * Plain holder of text-drawing settings: font size, four paddings, line spacing, bold and italic
 * flags, gravity, maximum lines and gradient colors.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ImageStyle {
    public int fontSize;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int lineSpacing;
    public boolean isBold;
    public boolean isItalic;
    public int gravity;
    public int maxLines;
    /**
     * Each entry is a packed color int, as the annotation states.
     */
    @ColorInt
    public int[] gradientColors;
}
