/*
 * Cache-keyed transform that turns a Glide resource into another one for a target width and
 * height.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation<T> extends CacheKey
{
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
