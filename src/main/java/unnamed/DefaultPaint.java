/*
 * A Paint whose only change is the flags given at construction; every other setting keeps Paint's
 * defaults.
 */
package unnamed;

import android.graphics.Paint;

/**
 * The paint bitmap transformations draw with: dithered and with bitmap filtering, as Glide's own
 * transformations do.
 */
public class DefaultPaint extends Paint {
    public DefaultPaint() {
        super(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
