/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves; written from
 * the app's callers, with the members they call only.
 */
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Takes the image view's touches; the stand-in does not zoom, so none is consumed. */
public class PhotoViewAttacher implements View.OnTouchListener {
    public PhotoViewAttacher(ImageView imageView) {
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        return false;
    }
}
