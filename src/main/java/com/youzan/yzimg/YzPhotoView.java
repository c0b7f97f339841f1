/*
 * An image view tied to a PhotoViewAttacher at construction; zoom switching and the current scale
 * pass straight through to that attacher.
 */
package com.youzan.yzimg;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

/**
 * A YzImgView that zooms through PhotoView's attacher: the picture preview pages show their image
 * in it and ask it for the current zoom (getScale) and, for shared-element transitions, for the
 * attacher's bounds and matrix.
 */
public class YzPhotoView extends YzImgView {
    private final PhotoViewAttacher attacher;

    public YzPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YzPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One attacher for the view's whole life, created after the superclass constructor so it
        // attaches to a fully built view.
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public float getScale() {
        return attacher.getScale();
    }
}
