/*
 * Callback for a tap outside the photo in an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoViewTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
