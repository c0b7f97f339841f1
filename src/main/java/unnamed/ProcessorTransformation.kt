/*
 * Lets an ImageProcessor act as a Glide BitmapTransformation. transform hands the bitmap and pool
 * to the processor and ignores the requested width and height. Equality, hash code and the disk
 * cache key all come from the processor alone.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class ProcessorTransformation(
    private val processor: ImageProcessor
) : BitmapTransformation() {
    override fun transform(
        bitmapPool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return processor.process(toTransform, bitmapPool)
    }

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

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The processor's cacheKey is fed in as UTF-8 bytes, so processors with equal keys share
        // Glide's disk-cached results.
        messageDigest.update(processor.cacheKey().toByteArray(Charsets.UTF_8))
    }
}
