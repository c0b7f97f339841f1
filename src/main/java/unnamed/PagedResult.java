/*
 * One page's items plus flags for more items and a load in progress.
 */
package unnamed;

import java.util.List;

/**
 * 分页列表展示模型。
 */
public interface PagedResult<T> {
    List<T> getItems();

    boolean hasMore();

    boolean isLoading();
}
