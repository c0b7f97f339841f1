package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

/**
 * Encoder for a resource that also picks an encode strategy from options.
 */
public interface ResourceEncoderProvider<T> extends DataEncoder<Resource<T>> {

    @NonNull
    com.bumptech.glide.load.OooO0OO getEncodeStrategy(@NonNull Options options);
}
