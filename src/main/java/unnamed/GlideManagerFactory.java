package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Used by Glide's retriever so that every RequestManager it creates is an AppRequestManager.
 */
public final class GlideManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @NonNull
    @Override public RequestManager build(@NonNull Glide glide, @NonNull LifecycleOwner2 lifecycle,
            @NonNull DependencyProvider dependencyProvider, @NonNull Context context) {
        return new AppRequestManager(glide, lifecycle, dependencyProvider, context);
    }
}
