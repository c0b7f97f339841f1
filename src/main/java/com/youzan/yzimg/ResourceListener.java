/*
 * Glide request listener that YzImgView.loadImage creates for each load and attaches to its view.
 * On success it reports the data source to the global image callback hook, then calls the view's
 * load callback. Then, for the CHANGE_WIDTH and CHANGE_HEIGHT animation types, it resizes the
 * view's layout params to the image's intrinsic aspect ratio. On failure it reports the error and
 * clears the view's url tag. Both methods return false, so Glide still sets the result or error
 * drawable into the view itself.
 */
package com.youzan.yzimg;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;

import unnamed.AnimationType;
import unnamed.AppContext;
import unnamed.ImageCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadCallback;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.ViewIds;

public final class ResourceListener implements RequestListener<Drawable> {
    /**
     * Same id that loadImage passes to onImageStart, so hooks can pair a start with its loaded or
     * failed event.
     */
    public final String requestId;

    public final YzImgView view;

    public ResourceListener(String requestId, YzImgView view) {
        this.requestId = requestId;
        this.view = view;
    }

    @Override // unnamed.RequestListener
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppContext.Hooks hooks = AppContext.getHooks();
        if (hooks != null) {
            ImageCallback imageCallback = hooks.getImageCallback();
            if (imageCallback != null) {
                imageCallback.onImageLoaded(this.requestId, model, YzImgView.access$toSourceType(this.view, dataSource));
            }
        }
        // A null resource counts as a failure for the view's own callback, even though Glide took
        // the ready path.
        if (resource != null) {
            LoadCallback<Drawable> loadCallback = this.view.getConfig().getLoadCallback();
            if (loadCallback != null) {
                loadCallback.onSuccess(resource);
            }
        } else {
            LoadCallback<Drawable> loadCallback2 = this.view.getConfig().getLoadCallback();
            if (loadCallback2 != null) {
                loadCallback2.onFailure();
            }
        }
        YzImgView yzImgView = this.view;
        // Zero sizes for a null resource, or for drawables with no intrinsic size, skip the resize
        // block entirely.
        int intrinsicHeight = resource == null ? 0 : resource.getIntrinsicHeight();
        int intrinsicWidth = resource == null ? 0 : resource.getIntrinsicWidth();
        if (intrinsicHeight > 0 && intrinsicWidth > 0) {
            ViewGroup.LayoutParams layoutParams = yzImgView.getLayoutParams();
            if (layoutParams == null) {
                // Returning here also skips onImageSizeResolved, so that hook sees only views that
                // already have layout params.
                return false;
            }
            yzImgView.onImageSizeResolved(intrinsicWidth, intrinsicHeight);
            if (yzImgView.getConfig().getAnimationType() == AnimationType.CHANGE_WIDTH) {
                int height = layoutParams.height;
                // Keeps height and derives width with integer math; for example, height 200 and a
                // 400x300 image give 200*400/300 = 266. The measured height is used when the
                // params height is MATCH_PARENT, WRAP_CONTENT or 0.
                layoutParams.width = (height <= 0 ? yzImgView.getHeight() : height) * intrinsicWidth / intrinsicHeight;
                yzImgView.setLayoutParams(layoutParams);
            } else if (yzImgView.getConfig().getAnimationType() == AnimationType.CHANGE_HEIGHT) {
                int width = layoutParams.width;
                // Keeps width and derives height; for example, width 300 and a 400x200 image give
                // 200*300/400 = 150.
                layoutParams.height = intrinsicHeight * (width <= 0 ? yzImgView.getWidth() : width) / intrinsicWidth;
                yzImgView.setLayoutParams(layoutParams);
            }
        }
        return false;
    }

    @Override // unnamed.RequestListener
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        AppContext.Hooks hooks = AppContext.getHooks();
        if (hooks != null) {
            ImageCallback imageCallback = hooks.getImageCallback();
            if (imageCallback != null) {
                imageCallback.onImageFailed(this.requestId, model, e);
            }
        }
        YzImgView yzImgView2 = this.view;
        LoadCallback<Drawable> loadCallback = yzImgView2.getConfig().getLoadCallback();
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
        // Dropping the url tag lets a later loadResource with checkTag retry the same url instead
        // of skipping it as already loaded.
        this.view.setTag(ViewIds.resourceId, null);
        // With a placeholder or error drawable, Glide shows the error drawable that loadImage
        // configured. Only otherwise is the old image cleared.
        if (this.view.getConfig().getPlaceholderDrawable() != null || yzImgView2.getConfig().getErrorDrawable() != null) {
            return false;
        }
        this.view.setImageDrawable(null);
        return false;
    }
}
