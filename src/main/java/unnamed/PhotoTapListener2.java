/*
 * Callback that receives an ImageView and two float values, x and y.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoTapListener2 {
    void onPhotoTap(ImageView imageView, float x, float y);
}
