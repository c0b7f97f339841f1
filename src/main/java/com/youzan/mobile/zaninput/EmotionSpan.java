/*
 * A text span that draws an emotion's drawable resource as a square of the given pixel size. The
 * drawable is loaded and cached on the first getDrawable call. setSize resizes the cached drawable
 * in place, or the new size applies when the drawable is first loaded.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

class EmotionSpan extends DynamicDrawableSpan {

    private final int resource;
    private final Context context;
    private Drawable drawable;
    private int size;

    public EmotionSpan(Context context, int resource, int size) {
        this.context = context;
        this.resource = resource;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            int emojiconSize = size;

            drawable = ContextCompat.getDrawable(context, resource);
            // Bounds form a square from the origin, so the width and height are both the current
            // size.
            drawable.setBounds(0, 0, emojiconSize, emojiconSize);
        }

        return drawable;
    }

    public void setSize(int size) {
        this.size = size;

        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
    }
}
