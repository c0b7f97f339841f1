/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves; written from
 * the app's callers, with the members they call only.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Takes the image view's touches; the stand-in does not zoom, so none is consumed. */
public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
    }

    public void setZoomable(boolean zoomable) {
        // The flag is only stored and nothing reads it, where the library's attacher resets the
        // scale when zooming is turned off.
        this.zoomable = zoomable;
    }

    /** The stand-in never zooms: the scale stays 1. */
    public float getScale() {
        return 1f;
    }

    /** The view's own bounds in its parent. */
    public Rect getBounds() {
        return new Rect(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
    }

    /** The matrix the image is drawn with (the view's image matrix, as nothing is zoomed). */
    public Matrix getMatrix() {
        return new Matrix(imageView.getImageMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        return false;
    }
}
