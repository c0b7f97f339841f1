/*
 * String ids for the expand and collapse labels and the countdown format, copied from R.string.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class StringRes3 {
    public static final int collapseText = R.string.collapseText;
    public static final int countdown_format = R.string.countdown_format;
    public static final int expandText = R.string.expandText;
}
