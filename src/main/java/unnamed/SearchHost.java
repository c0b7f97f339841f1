/*
 * Two calls back into the page: onSearchClick with the query to run, and setHintText with the
 * hint.
 */
package unnamed;

/**
 * The page that holds the search suggestions: it runs a search the suggestions pick and shows the
 * hint word they fetched.
 */
public interface SearchHost {

    void onSearchClick(String query);

    void setHintText(String hint);
}
