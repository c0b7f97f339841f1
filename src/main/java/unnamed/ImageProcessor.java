/*
 * A two-method contract: process turns a source bitmap, with an untyped option, into the bitmap to
 * show.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Reworks a loaded bitmap before it is shown (YzImgView.setImageProcessor). cacheKey names the
 * result in the image cache, so processors that give different output need different keys.
 */
public interface ImageProcessor {
    Bitmap process(Bitmap source, Object option);

    String cacheKey();
}
