package unnamed;

/**
 * Integer resource ids as compile-time constants. Callers inline these values.
 */
public final class ColorRes2 {
	public static final int ALIGN_START_ID = 2131099937;
	public static final int ALIGN_END_ID = 2131099968;
	public static final int ICON_ID = 2131100002;
	public static final int TITLE_ID = 2131100006;
	public static final int SUBTITLE_ID = 2131100080;
	public static final int BADGE_ID = 2131100069;
	public static final int DIVIDER_ID = 2131100096;
	public static final int BACKGROUND_ID = 2131100099;
}
