/*
 * Gathers integer constants for course list items, portrait screens and placeholders. The idSlot
 * fields are fixed literals, and the other fields alias generated R.layout entries.
 */
package unnamed;

public final class CourseLayouts {
	/**
	 * These twelve values are stored as plain literals rather than R references, so they do not
	 * follow any regeneration of the R class.
	 */
	public static final int idSlot0 = 2131492917;
	public static final int idSlot1 = 2131492909;
	public static final int idSlot2 = 2131492910;
	public static final int idSlot3 = 2131492911;
	public static final int idSlot4 = 2131492912;
	public static final int idSlot5 = 2131492914;
	public static final int idSlot6 = 2131492913;
	public static final int idSlot7 = 2131492915;
	public static final int idSlot8 = 2131492916;
	public static final int idSlot9 = 2131492918;
	public static final int idSlot10 = 2131492919;
	public static final int idSlot11 = 2131492920;

	/**
	 * Each field below copies its R.layout value when the class initializes, so code can refer to
	 * layouts through this class.
	 */
	public static final int acaListitemCourseSeries = R.layout.aca_listitem_course_series;
	public static final int acaListitemCourseSingle = R.layout.aca_listitem_course_single;
	public static final int acaPortraitFragment = R.layout.aca_portrait_fragment;
	public static final int acaPortraitHeader = R.layout.aca_portrait_header;
	public static final int acaPortraitHeaderSkelton = R.layout.aca_portrait_header_skelton;
	public static final int aca_academy_detail_activity = R.layout.aca_academy_detail_activity;
	public static final int aca_coach_icon = R.layout.aca_coach_icon;
	public static final int aca_full_screen_fragment = R.layout.aca_full_screen_fragment;
	public static final int aca_full_screen_portraint_fragment = R.layout.aca_full_screen_portraint_fragment;
	public static final int aca_listitem_course = R.layout.aca_listitem_course;
	public static final int aca_listitem_course_footer = R.layout.aca_listitem_course_footer;
	/**
	 * Alias for the same layout as acaListitemCourseSingle, so both fields always hold equal
	 * values.
	 */
	public static final int courseItem = R.layout.aca_listitem_course_single;
	public static final int courseTag = R.layout.course_tag;
	public static final int itemPlaceholder = R.layout.item_placeholder;
}
