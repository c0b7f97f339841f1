/*
 * Stateless factory: each build call creates a new GlideRequests and passes it the four arguments
 * Glide supplies, unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.youzan.yzimg.glide.module.GlideRequests;

/**
 * Used by Glide's retriever so that every RequestManager it creates is the app's GlideRequests.
 */
public final class GlideManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @NonNull
    @Override public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode dependencyProvider, @NonNull Context context) {
        // Nothing is cached here, so each call returns a separate manager bound to the lifecycle
        // it was given.
        return new GlideRequests(glide, lifecycle, dependencyProvider, context);
    }
}
