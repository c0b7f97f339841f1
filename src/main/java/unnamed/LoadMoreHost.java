/*
 * Connects a SmartRefreshLayout and a load-more helper to a single loadData(boolean, boolean) call
 * on the host. LoadMoreBinder holds static helpers that take the host. bindRefresh installs a
 * refresh listener, and bind hooks a LoadMoreUtils and a RetryLoadable obtained from getLoadMore,
 * each only when the object is present and of that type. The default getters return null, so both
 * bind steps then do nothing.
 */
package unnamed;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadMoreHost {
    SmartRefreshLayout getRefresh();

    Object getLoadMore();

    void loadData(boolean refresh, boolean loadMore);

    final class LoadMoreBinder {
        public static void refreshData(LoadMoreHost $this){
            $this.loadData(true, false);
        }

        public static void loadMoreData(LoadMoreHost $this){
            $this.loadData(false, false);
        }

        public static void bindRefresh(LoadMoreHost $this){
            SmartRefreshLayout refresher = $this.getRefresh();
            if (refresher != null) {
                refresher.setOnRefreshListener((layout) -> onRefreshHandled($this, layout));
            }

        }

        public static void bind(LoadMoreHost $this){
            Object loadMore = $this.getLoadMore();
            LoadMoreUtils loadMoreUtils = loadMore instanceof LoadMoreUtils ? (LoadMoreUtils)loadMore : null;
            if (loadMoreUtils != null) {
                loadMoreUtils.setOnLoadMore(() -> loadMoreData($this));
            }

            // getLoadMore is asked again, so an object implementing both types receives both the
            // load-more callback and the retry hook.
            loadMore = $this.getLoadMore();
            RetryLoadable retryLoadable = loadMore instanceof RetryLoadable ? (RetryLoadable)loadMore : null;
            if (retryLoadable != null) {
                // When invoked, RetryLoad calls loadData(false, false), the same call loadMoreData
                // makes.
                retryLoadable.setRetry(new RetryLoad($this));
            }

        }

        public static void onRefreshHandled(LoadMoreHost $this, RefreshLayout it){
            $this.loadData(false, true);
        }

        public static Object defaultLoadMore(LoadMoreHost $this) {
            return null;
        }

        public static SmartRefreshLayout defaultRefresh(LoadMoreHost $this) {
            return null;
        }
    }
}
