/*
 * Glide transcoder that turns a decoded GIF resource into a byte-array resource by converting the
 * ByteBuffer held by the GifDrawable with ByteBufferUtil.toBytes. The options argument is not
 * read.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

	@Nullable
	@Override
	public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
		GifDrawable gifData = toTranscode.get();
		ByteBuffer bytes = gifData.getBuffer();
		return new BytesResource(ByteBufferUtil.toBytes(bytes));
	}
}
