/*
 * Glide image-view target that shows each loaded Bitmap by setting it directly on the wrapped
 * ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        this.view.setImageBitmap(resource);
    }
}
