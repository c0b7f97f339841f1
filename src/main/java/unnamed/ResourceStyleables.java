/*
 * iconFontAttrs is the attribute array for obtainStyledAttributes, and textColorAttr is the index
 * of textColor within it.
 */
package unnamed;

/**
 * Resource ids (styleable), taken from the generated R.
 */
public final class ResourceStyleables {
    public static final int[] iconFontAttrs = R.styleable.iconFontAttrs;
    public static final int textColorAttr = R.styleable.iconFontAttrs_textColor;
}
