/*
 * Takes a bitmap from an asynchronous image load, rounds its four corners with the radii given at
 * construction, and shows the result in the target view. PictureContainerAdapter creates one per
 * image through GlideImageLoader.loadAsBitmapAsync.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.youzan.yzimg.YzImgView;

import unnamed.ContextUtils;
import unnamed.AnimationType;
import unnamed.BitmapCropper;
import unnamed.ImageLoader2;
import unnamed.LoadCallback;

public final class BitmapLoadCallback implements LoadCallback<Bitmap> {
    /**
     * Receives the rounded bitmap, and its context is used to check that the hosting activity is
     * still alive.
     */
    public final YzImgView targetView;
    public final float radiusTopLeft;
    public final float radiusTopRight;
    public final float radiusBottomLeft;
    public final float radiusBottomRight;

    public BitmapLoadCallback(YzImgView targetView, float radiusTopLeft, float radiusTopRight,
            float radiusBottomLeft, float radiusBottomRight) {
        this.targetView = targetView;
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
    }

    @Override
    public void onFailure() {
        // Failure handling is left to the interface's default implementation.
        LoadCallback.DefaultImpls.onFailure(this);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Context context = targetView.getContext();
        // The load can finish after the screen has gone, so the bitmap is dropped when there is no
        // context, no activity, or the activity is finishing.
        if (context == null) return;
        Activity activity = ContextUtils.INSTANCE.findActivity(context);
        if (activity == null || activity.isFinishing()) return;

        Bitmap rounded = new BitmapCropper(bitmap)
                .roundCorners(
                        radiusTopLeft,
                        radiusTopRight,
                        radiusBottomLeft,
                        radiusBottomRight);

        ImageLoader2.DefaultImpls.load(targetView, rounded, 0, AnimationType.CHANGE_NONE, 2, null);
    }
}
