/*
 * An implementation works by changing the builder it is handed in place; nothing is returned, so
 * only what it sets on that builder takes effect.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * A module that sets Glide's options on the builder before Glide is built (Glide's own interface for
 * this is package-private, so the tree's module base implements this one).
 */
public interface GlideOptionsApplier {
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
