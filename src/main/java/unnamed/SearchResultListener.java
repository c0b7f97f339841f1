/*
 * Receives either a search result object or a failure notice.
 */
package unnamed;

public interface SearchResultListener {

    void onSearched(com.amap.api.services.a.bh result);

    void onFailed();
}
