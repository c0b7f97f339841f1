/*
 * Styleable ids for StepIndicator, WantuiSegmentedGroup, YzRefreshLayout and ZanProgressBar. Each
 * int[] is the attribute set passed to obtainStyledAttributes. Each following int is an index into
 * the TypedArray that set yields, so an index must be used only with its own array's TypedArray.
 */
package unnamed;

/**
 * Resource ids (styleable), taken from the generated R.
 */
public final class Styleables {
    /**
     * Holds a single attribute, android:orientation, which is read through the index below.
     */
    public static final int[] StepIndicator = R.styleable.StepIndicator;
    public static final int StepIndicator_android_orientation = R.styleable.StepIndicator_android_orientation;
    /**
     * Its indexes cover overlap, corner radius, text colour, and the checked and unchecked
     * colours.
     */
    public static final int[] WantuiSegmentedGroup = R.styleable.WantuiSegmentedGroup;
    public static final int WantuiSegmentedGroup_wantui_overlap = R.styleable.WantuiSegmentedGroup_wantui_overlap;
    public static final int WantuiSegmentedGroup_wantui_sg_checked_text_color = R.styleable.WantuiSegmentedGroup_wantui_sg_checked_text_color;
    public static final int WantuiSegmentedGroup_wantui_sg_checked_tint_color = R.styleable.WantuiSegmentedGroup_wantui_sg_checked_tint_color;
    public static final int WantuiSegmentedGroup_wantui_sg_cornerRadius = R.styleable.WantuiSegmentedGroup_wantui_sg_cornerRadius;
    public static final int WantuiSegmentedGroup_wantui_sg_text_color = R.styleable.WantuiSegmentedGroup_wantui_sg_text_color;
    public static final int WantuiSegmentedGroup_wantui_sg_unchecked_tint_color = R.styleable.WantuiSegmentedGroup_wantui_sg_unchecked_tint_color;
    /**
     * Refresh layout indexes for accent mode, header and footer accent colours, load more and
     * update time.
     */
    public static final int[] YzRefreshLayout = R.styleable.YzRefreshLayout;
    public static final int YzRefreshLayout_srlAccentMode = R.styleable.YzRefreshLayout_srlAccentMode;
    public static final int YzRefreshLayout_srlFooterYzAccentColor = R.styleable.YzRefreshLayout_srlFooterYzAccentColor;
    public static final int YzRefreshLayout_srlHeaderYzAccentColor = R.styleable.YzRefreshLayout_srlHeaderYzAccentColor;
    public static final int YzRefreshLayout_srlLoadMore = R.styleable.YzRefreshLayout_srlLoadMore;
    public static final int YzRefreshLayout_srlUpdateTime = R.styleable.YzRefreshLayout_srlUpdateTime;
    /**
     * Progress bar indexes for the cycle and progress colours, the progress angle, the width and
     * the time.
     */
    public static final int[] ZanProgressBar = R.styleable.ZanProgressBar;
    public static final int ZanProgressBar_zpb_cycle_color = R.styleable.ZanProgressBar_zpb_cycle_color;
    public static final int ZanProgressBar_zpb_progress_angle = R.styleable.ZanProgressBar_zpb_progress_angle;
    public static final int ZanProgressBar_zpb_progress_color = R.styleable.ZanProgressBar_zpb_progress_color;
    public static final int ZanProgressBar_zpb_progress_width = R.styleable.ZanProgressBar_zpb_progress_width;
    public static final int ZanProgressBar_zpb_time = R.styleable.ZanProgressBar_zpb_time;
}
