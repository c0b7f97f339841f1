/*
 * Acts as a Glide resource decoder that claims every drawable source, whatever the options, and
 * returns it through DrawableResource.wrap.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Passes a {@link Drawable} through unchanged as a decoded resource.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
            @NonNull Options options) {
        // The requested width, height and options play no part in the result.
        return DrawableResource.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Accepts any source, so this decoder never declines a Drawable input.
        return true;
    }
}
