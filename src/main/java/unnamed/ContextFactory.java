package unnamed;

import android.content.Context;

import com.yanzhenjie.album.api.VideoMultipleWrapper;
import com.yanzhenjie.album.api.VideoSingleWrapper;

/**
 * The video choice of the album: several videos or one.
 */
public final class ContextFactory implements MultiSinglePair<VideoMultipleWrapper, VideoSingleWrapper> {

    public Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public VideoMultipleWrapper getMultiple() {
        return new VideoMultipleWrapper(context);
    }

    @Override
    public VideoSingleWrapper getSingle() {
        return new VideoSingleWrapper(context);
    }
}
