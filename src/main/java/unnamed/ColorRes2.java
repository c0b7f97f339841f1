/*
 * Holds int resource identifiers: eight hard-coded numeric ids and eleven aliases copied from the
 * generated R.color class.
 */
package unnamed;

public final class ColorRes2 {
	/**
	 * These literals are compile-time constants inlined into every caller, so changing one needs
	 * callers recompiled, and unlike the aliases below they do not follow R when resources are
	 * regenerated.
	 */
	public static final int ALIGN_START_ID = 2131099937;
	public static final int ALIGN_END_ID = 2131099968;
	public static final int ICON_ID = 2131100002;
	public static final int TITLE_ID = 2131100006;
	public static final int SUBTITLE_ID = 2131100080;
	public static final int BADGE_ID = 2131100069;
	public static final int DIVIDER_ID = 2131100096;
	public static final int BACKGROUND_ID = 2131100099;

	/**
	 * Each alias takes its value from R.color, so it tracks the generated resource table rather
	 * than a fixed number.
	 */
	public static final int background = R.color.background;
	public static final int colorPictureBackground = R.color.colorPictureBackground;
	public static final int colorPlaceholder = R.color.colorPlaceholder;
	public static final int indicatorColor = R.color.indicatorColor;
	public static final int maskColor = R.color.maskColor;
	public static final int normalText = R.color.normalText;
	public static final int normalTitleColor = R.color.normalTitleColor;
	public static final int primaryColor = R.color.primaryColor;
	public static final int secondaryColor = R.color.secondaryColor;
	public static final int selectedText = R.color.selectedText;
	public static final int selectedTitleColor = R.color.selectedTitleColor;
}
