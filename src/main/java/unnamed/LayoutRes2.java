/*
 * Gathers layout resource ids as public static final int constants so callers can name layouts
 * through this class. Each value is copied from the matching R.layout field when the class
 * initializes, and nothing here computes or checks anything. The constants fall into two groups:
 * recycler row layouts with camel-case names, and base screen, dialog and toolbar layouts with
 * mixed naming.
 */
package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutRes2 {
  /**
   * Each field copies one generated R.layout id under the layout's name.
   */
  public final static int recyclerClock = R.layout.recycler_clock;
  /**
   * The recycler group uses camel-case names built from the resource name, so
   * recycler_measure_space_bottom becomes recyclerMeasureSpaceBottom.
   */
  public final static int recyclerMeasureSpaceBefore = R.layout.recycler_measure_space_before;
  public final static int recyclerMeasureSpaceBottom = R.layout.recycler_measure_space_bottom;
  public final static int recyclerMeasureSpaceTop = R.layout.recycler_measure_space_top;
  public final static int recyclerCalendarDay = R.layout.recycler_calendar_day;
  public final static int recyclerDrawLocation = R.layout.recycler_draw_location;
  public final static int recyclerNowLine = R.layout.recycler_now_line;
  public final static int recyclerItemAllDay = R.layout.recycler_item_all_day;
  public final static int recyclerItemTask = R.layout.recycler_item_task;
  /**
   * The month, day-header and weekday-name constants sit in the same group and follow the same
   * pattern.
   */
  public final static int recyclerCalendarMonth = R.layout.recycler_calendar_month;
  public final static int recyclerDayHeader = R.layout.recycler_day_header;
  public final static int recyclerWeekdayName = R.layout.recycler_weekday_name;
  /**
   * The three pager marker constants follow the same pattern: month marker, day marker and plain
   * marker.
   */
  public final static int recyclerRowPagerMonthMarker = R.layout.recycler_row_pager_month_marker;
  public final static int recyclerRowPagerDayMarker = R.layout.recycler_row_pager_day_marker;
  public final static int recyclerRowPagerMarker = R.layout.recycler_row_pager_marker;
  public final static int recyclerWeekdayNameLarge = R.layout.recycler_weekday_name_large;
  /**
   * Loading, error, week and month are four separate row layouts for the row pager, and each has
   * its own id.
   */
  public final static int recyclerRowPagerItemLoading = R.layout.recycler_row_pager_item_loading;
  public final static int recyclerRowPagerItemError = R.layout.recycler_row_pager_item_error;
  public final static int recyclerRowPagerItemWeek = R.layout.recycler_row_pager_item_week;
  public final static int recyclerRowPagerItemMonth = R.layout.recycler_row_pager_item_month;
  public final static int recyclerDayWeeks = R.layout.recycler_day_weeks;

    /**
     * The constant name says android_webview, but the resource it copies is
     * base_activity_android_web_view_layout. Search by the resource name when tracing this layout.
     */
    public static final int __base_activity_android_webview_layout = R.layout.base_activity_android_web_view_layout;
    public static final int __base_app_privacy_dialog_layout = R.layout.base_app_privacy_dialog_layout;
    /**
     * From here the names mix camel case with the snake-case resource spelling, so each constant
     * must be referenced exactly as written.
     */
    public static final int baseFullScreenLandscapeFragment = R.layout.base_full_screen_landscape_fragment;
    public static final int baseFullScreenPortraintFragment = R.layout.base_full_screen_portraint_fragment;
    public static final int baseImageDownloader = R.layout.base_image_downloader;
    public static final int baseLineHorizontalEbedf0 = R.layout.base_line_horizontal_ebedf0;
    public static final int baseListMaterialDialogItem = R.layout.base_list_material_dialog_item;
    public static final int baseMediaPicker = R.layout.base_media_picker;
    public static final int basePopupPicSave = R.layout.base_popup_pic_save;
    public static final int baseToolbarContainer = R.layout.base_toolbar_container;
    /**
     * These snake-case constants keep the resource name unchanged, including the v2 and h5 parts.
     */
    public static final int base_activity_preview = R.layout.base_activity_preview;
    public static final int base_activity_scan = R.layout.base_activity_scan;
    public static final int base_core_activity_webview = R.layout.base_core_activity_webview;
    public static final int base_dialog_ag_calendar_picker = R.layout.base_dialog_ag_calendar_picker;
    public static final int base_dialog_h5_bottom = R.layout.base_dialog_h5_bottom;
    public static final int base_fragment_pic = R.layout.base_fragment_pic;
    public static final int base_fragment_video_v2 = R.layout.base_fragment_video_v2;
    public static final int base_toolbar_left_back = R.layout.base_toolbar_left_back;
    public static final int base_toolbar_left_container = R.layout.base_toolbar_left_container;
    public static final int base_webview_dialog = R.layout.base_webview_dialog;
    public static final int base_webview_fragment = R.layout.base_webview_fragment;
}
