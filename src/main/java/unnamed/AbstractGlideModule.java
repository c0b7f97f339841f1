/*
 * Gives GlideModule implementations an empty registerComponents, so a subclass need not register
 * any components.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractGlideModule implements GlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
                                   @NonNull com.bumptech.glide.Registry registry) {

    }
}
