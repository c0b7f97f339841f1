/*
 * Calls for one request share its requestId. A loaded call gets the model and a SourceType; a
 * failed call gets the model and Glide's exception.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * App-wide image load hooks (AppContext.Hooks): told when a YzImgView request starts, when it
 * delivers an image (and where the image came from) and when it fails. requestId pairs the calls
 * of one request.
 */
public interface ImageCallback {
    /**
     * Where a delivered image was found: locally, remotely, or in the memory cache or one of the
     * disk caches.
     */
    enum SourceType {
        LOCAL,
        REMOTE,
        DATA_DISK_CACHE,
        MEMORY_CACHE,
        RESOURCE_DISK_CACHE
    }

    void onImageStart(String requestId);

    void onImageLoaded(String requestId, Object model, SourceType sourceType);

    void onImageFailed(String requestId, Object model, GlideException e);
}
