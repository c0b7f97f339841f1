/*
 * Copies three dimension ids from R into constants of its own, under the same names as the R
 * fields.
 */
package unnamed;

/**
 * Resource ids (dimension), taken from the generated R.
 */
public final class DimenResourceIds {
    public static final int wt_0dp1 = R.dimen.wt_0dp1;
    public static final int wt_content_padding_horizontal = R.dimen.wt_content_padding_horizontal;
    public static final int wt_content_padding_vertical = R.dimen.wt_content_padding_vertical;
}
