/*
 * Styleable ids for MultiLineWithNumberEditText and TitleEditText. Each int[] is the attribute set
 * for obtainStyledAttributes, and each int is an index into the TypedArray it yields.
 */
package unnamed;

/**
 * Resource ids (styleable), taken from the generated R.
 */
public final class StyleableResourceIds {
    /**
     * Its indexes cover enabled, hint, input type, text and text colour, plus wt_max and wt_min.
     */
    public static final int[] MultiLineWithNumberEditText = R.styleable.MultiLineWithNumberEditText;
    public static final int MultiLineWithNumberEditText_wt_android_enabled = R.styleable.MultiLineWithNumberEditText_wt_android_enabled;
    public static final int MultiLineWithNumberEditText_wt_android_hint = R.styleable.MultiLineWithNumberEditText_wt_android_hint;
    public static final int MultiLineWithNumberEditText_wt_android_inputType = R.styleable.MultiLineWithNumberEditText_wt_android_inputType;
    public static final int MultiLineWithNumberEditText_wt_android_text = R.styleable.MultiLineWithNumberEditText_wt_android_text;
    public static final int MultiLineWithNumberEditText_wt_android_textColor = R.styleable.MultiLineWithNumberEditText_wt_android_textColor;
    public static final int MultiLineWithNumberEditText_wt_max = R.styleable.MultiLineWithNumberEditText_wt_max;
    public static final int MultiLineWithNumberEditText_wt_min = R.styleable.MultiLineWithNumberEditText_wt_min;
    /**
     * Shares the enabled, hint, input type, text and text colour attribute names with the array
     * above, but these indexes belong to this array only. wt_title exists only here.
     */
    public static final int[] TitleEditText = R.styleable.TitleEditText;
    public static final int TitleEditText_wt_android_enabled = R.styleable.TitleEditText_wt_android_enabled;
    public static final int TitleEditText_wt_android_hint = R.styleable.TitleEditText_wt_android_hint;
    public static final int TitleEditText_wt_android_inputType = R.styleable.TitleEditText_wt_android_inputType;
    public static final int TitleEditText_wt_android_text = R.styleable.TitleEditText_wt_android_text;
    public static final int TitleEditText_wt_android_textColor = R.styleable.TitleEditText_wt_android_textColor;
    public static final int TitleEditText_wt_title = R.styleable.TitleEditText_wt_title;
}
