package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Glide resource wrapper around a GIF drawable.
 */
public class GifDrawableResource extends SimpleResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return this.data.OooO();
    }

    @Override
    public void initialize() {
        this.data.OooO0o0().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Playback is stopped before the drawable's resources are released.
        this.data.stop();
        this.data.OooOO0O();
    }
}
