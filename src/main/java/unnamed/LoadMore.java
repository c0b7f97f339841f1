/*
 * An adapter runs the onLoadMore producer to fetch the next page, and the page owner answers with
 * one of the three show calls.
 */
package unnamed;

import kotlin.Unit;

/**
 * Load-more paging of a list adapter: the listener runs when the list nears its end, and the
 * page owner reports how the load ended.
 */
public interface LoadMore {
    void setOnLoadMoreListener(ResultProducer<Unit> onLoadMore);

    void showLoadComplete();

    void showLoadError();

    void showNoMore();
}
