/*
 * Wraps decoded Bitmap resources as BitmapDrawable resources for Glide, using the Resources object
 * given at construction. The constructor rejects a null Resources through Preconditions. transform
 * ignores its options and hands the stored resources and the bitmap resource to
 * LazyBitmapDrawableResource.obtain, returning whatever that produces.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTransformation} that converts {@link
 * Bitmap}s to {@link android.graphics.drawable.BitmapDrawable}s using an {@link Resources} instance.
 */
public class BitmapDrawableTranscoder implements ResourceTransformation<Bitmap, android.graphics.drawable.BitmapDrawable> {

    /**
     * Set once in the constructor and passed unchanged to every drawable resource this transcoder
     * creates.
     */
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<android.graphics.drawable.BitmapDrawable> transform(@NonNull Resource<Bitmap> toTranscode, @NonNull
            Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
