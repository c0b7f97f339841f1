/*
 * Deprecated hook through which a module registers components on Glide's Registry for a given
 * Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface GlideModule {
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
            @NonNull com.bumptech.glide.Registry registry);
}
