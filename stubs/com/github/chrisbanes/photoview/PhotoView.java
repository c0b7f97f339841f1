/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves; written from
 * the app's callers, with the members they call only.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose touches go to its attacher (held in the field the app's code sets). */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, the scale type is left as set rather than switched to MATRIX.
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    /** Zooms the picture to the scale; the stand-in never zooms, so it stays at 1. */
    public void setScale(float scale, boolean animate) {
    }
}
