package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

/**
 * Invoked when more items should be loaded, with the current RefreshLayout.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout adapter);
}
