package unnamed;

import android.content.Context;

import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.VideoCameraWrapper;

/**
 * The camera entry of the album: a photo or a video taken with the album's camera page.
 */
public final class ThumbnailLoader implements MediaProvider<ImageCameraWrapper, VideoCameraWrapper> {

    public Context context;

    public ThumbnailLoader(Context context) {
        this.context = context;
    }

    @Override
    public ImageCameraWrapper getImage() {
        return new ImageCameraWrapper(context);
    }

    @Override
    public VideoCameraWrapper getVideo() {
        return new VideoCameraWrapper(context);
    }
}
