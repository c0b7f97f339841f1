package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds a RefreshHeader from a Context and the given RefreshLayout.
 */
public interface BitmapLoaderFactory {
    @NonNull
    RefreshHeader create(@NonNull final Context repo, @NonNull RefreshLayout loaderOptions);
}
