package unnamed;

import androidx.annotation.NonNull;

/**
 * Invoked when more items should be loaded, with the current LoaderOptions.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull LoaderOptions adapter);
}
