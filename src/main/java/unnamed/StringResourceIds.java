/*
 * Exposes int constants: six literal style values and eight values copied from the same-named
 * fields of R.string.
 */
package unnamed;

public final class StringResourceIds {
    public static final int styleDialog = 2131822430;
    public static final int styleDialogBody = 2131822436;
    public static final int styleDialogButton = 2131822438;
    public static final int styleDialogIcon = 2131822441;
    public static final int styleDialogList = 2131822439;
    public static final int styleDialogTitle = 2131822433;

    /**
     * Each of these copies the same-named field of R.string, so they change whenever that field
     * changes.
     */
    public static final int baseUrlRes = R.string.baseUrlRes;
    public static final int downloadCompleteText = R.string.downloadCompleteText;
    public static final int downloadCompleteTitle = R.string.downloadCompleteTitle;
    public static final int downloadStarted = R.string.downloadStarted;
    public static final int downloadingTitle = R.string.downloadingTitle;
    public static final int retry = R.string.retry;
    public static final int updateNow = R.string.updateNow;
    public static final int wt_max_length_error_with_format = R.string.wt_max_length_error_with_format;
}
