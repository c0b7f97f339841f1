/*
 * Two string ids copied from R, for lookup with ResUtils.getString.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ResourceStrings {
    public static final int clearLabel = R.string.clearLabel;
    public static final int searchLabel = R.string.searchLabel;
}
