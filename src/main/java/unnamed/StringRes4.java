/*
 * String ids for the footer texts in each state it names: pull up, release, loading, refreshing,
 * finish, failed and nothing. Each is a copy of the R.string id.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class StringRes4 {
    public static final int footerFailed = R.string.footerFailed;
    public static final int footerFinish = R.string.footerFinish;
    public static final int footerLoading = R.string.footerLoading;
    public static final int footerNothing = R.string.footerNothing;
    public static final int footerPullUp = R.string.footerPullUp;
    public static final int footerRefreshing = R.string.footerRefreshing;
    public static final int footerRelease = R.string.footerRelease;
}
