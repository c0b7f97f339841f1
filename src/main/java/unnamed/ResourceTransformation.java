package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * 对解码后的资源进行变换
 *
 */
public interface ResourceTransformation<Z, R> {

    /**
     *
     * @param resource     原始
     * @param options      选项
     */
    @Nullable
    Resource<R> transform(
            @NonNull Resource<Z> resource, @NonNull Options options);

}
