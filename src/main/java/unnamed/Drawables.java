/*
 * Drawable ids from R for several areas: the sort icons (ascending, descending, none), the refresh
 * arrow and progress images in plain and white forms, the map marker and my-location icons, the
 * checked and default segmented button backgrounds, and the transfer step images. Each field
 * equals its R.drawable entry, so code can use this class in place of R.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class Drawables {
    public static final int icSortAsc = R.drawable.ic_sort_asc;
    public static final int icSortDesc = R.drawable.ic_sort_desc;
    public static final int icSortNone = R.drawable.ic_sort_none;
    public static final int ic_refresh_arrow = R.drawable.ic_refresh_arrow;
    public static final int ic_refresh_arrow_white = R.drawable.ic_refresh_arrow_white;
    public static final int ic_refresh_progress = R.drawable.ic_refresh_progress;
    public static final int ic_refresh_progress_white = R.drawable.ic_refresh_progress_white;
    public static final int markerIcon = R.drawable.marker_icon;
    public static final int myLocationIcon = R.drawable.my_location_icon;
    /**
     * The checked and default backgrounds of the same button kind, kept side by side.
     */
    public static final int shape_sg_button_checked_bg = R.drawable.shape_sg_button_checked_bg;
    public static final int shape_sg_button_default_bg = R.drawable.shape_sg_button_default_bg;
    public static final int wtui_ic_transfer_step_failed = R.drawable.wtui_ic_transfer_step_failed;
    public static final int wtui_ic_transfer_step_success = R.drawable.wtui_ic_transfer_step_success;
    public static final int wtui_status_step_dot = R.drawable.wtui_status_step_dot;
}
