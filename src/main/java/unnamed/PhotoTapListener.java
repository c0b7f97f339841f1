/*
 * Single-method callback that receives the ImageView for which onOutsidePhotoTap fires.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
