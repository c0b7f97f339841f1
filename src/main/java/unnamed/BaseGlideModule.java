/*
 * Abstract Glide module base that opts into manifest parsing and leaves the GlideBuilder
 * unchanged, so subclasses override applyOptions to customize it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule extends AbstractGlideModule implements GlideOptionsApplier {
    public boolean shouldParseManifest() {
        return true;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
