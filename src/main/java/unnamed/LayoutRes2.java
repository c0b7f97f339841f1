package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutRes2 {
  /**
   * Each field copies one generated R.layout id under a numbered name. Only the number tells the
   * fields apart, so the layout name on the right is the only way to identify which screen element
   * a field refers to.
   */
  public final static int resId01 = R.layout.recycler_clock;
  public final static int resId02 = R.layout.recycler_measure_space_before;
  public final static int resId03 = R.layout.recycler_measure_space_bottom;
  public final static int resId04 = R.layout.recycler_measure_space_top;
  public final static int resId05 = R.layout.recycler_calendar_day;
  public final static int resId06 = R.layout.recycler_draw_location;
  public final static int resId07 = R.layout.recycler_now_line;
  public final static int resId08 = R.layout.recycler_item_all_day;
  public final static int resId09 = R.layout.recycler_item_task;
  public final static int resId10 = R.layout.recycler_calendar_month;
  public final static int resId11 = R.layout.recycler_day_header;
  public final static int resId12 = R.layout.recycler_weekday_name;
  public final static int resId13 = R.layout.recycler_row_pager_month_marker;
  public final static int resId14 = R.layout.recycler_row_pager_day_marker;
  public final static int resId15 = R.layout.recycler_row_pager_marker;
  public final static int resId16 = R.layout.recycler_weekday_name_large;
  public final static int resId17 = R.layout.recycler_row_pager_item_loading;
  public final static int resId18 = R.layout.recycler_row_pager_item_error;
  public final static int resId19 = R.layout.recycler_row_pager_item_week;
  public final static int resId20 = R.layout.recycler_row_pager_item_month;
  public final static int resId21 = R.layout.recycler_day_weeks;
}
