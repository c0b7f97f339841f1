/*
 * Copies two string ids, the hot search and search history titles, from R into static int fields.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class HomeStrings {
    public static final int hotSearchTitle = R.string.hotSearchTitle;
    public static final int searchHistoryTitle = R.string.searchHistoryTitle;
}
