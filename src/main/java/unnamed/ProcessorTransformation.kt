package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.security.MessageDigest

class ProcessorTransformation(
    private val processor: ImageProcessor
) : ImageTransformation() {
    override fun transform(
        context: Context,
        bitmapPool: ImagePool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return processor.process(toTransform, ImageOption)
    }

    /**
     * Equality and hashCode follow the processor so identical processors share cached results.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        val value = other as? ProcessorTransformation ?: return false
        return value.processor == processor
    }

    override fun hashCode(): Int {
        return processor.hashCode()
    }

    /**
     * The disk cache key comes only from the processor's cacheKey, so processors producing
     * different output need different keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(processor.cacheKey().toByteArray(Charsets.UTF_8))
    }
}
