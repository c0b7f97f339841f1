/*
 * decodeFile loads a picture and passes it to decode, which turns its pixels into a luminance
 * source and lets MultiFormatReader look for any supported code. codeType and isWechatCode then
 * sort the decoded text by the link's host and path.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the QR or bar code in a picked or loaded picture (ZXing), and tells a WeChat code from
 * others: the picker's WeChat check and the code-type query of mediaPicker rest on it.
 */
object QrCodeDecoder {

    // The type numbers go to the page that asks mediaPicker/queryCodeType; no code in the tree reads
    // 0, 1 or 2 (the numbers are this file's choice). The tree's one reader, MediaPickerRouter, reads
    // -1 only: it fails the call.

    /** A WeChat contact card. */
    const val TYPE_WECHAT_PERSONAL = 1

    /** A WeChat group. */
    const val TYPE_WECHAT_GROUP = 2

    /** Any other code. */
    const val TYPE_OTHER = 0

    /** The code in the picture, or null when it holds none. */
    fun decode(bitmap: Bitmap): Result? {
        // One int per pixel, so a 4000 by 3000 picture needs 12 million ints, about 48 MB.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val reader = MultiFormatReader()
        return try {
            // TRY_HARDER trades speed for a better chance on hard pictures; any exception,
            // including finding no code, ends in null.
            reader.decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: Exception) {
            null
        }
    }

    /** The code in the picture file at path, or null when it can't be read or holds none. */
    fun decodeFile(path: String): Result? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        return decode(bitmap)
    }

    /**
     * True only for types 1 and 2; an empty text gives -1 and so false.
     */
    fun isWechatCode(text: String?): Boolean = codeType(text).let { it == TYPE_WECHAT_PERSONAL || it == TYPE_WECHAT_GROUP }

    /** The kind of code a decoded text is; -1 for an empty text. */
    fun codeType(text: String?): Int {
        if (text.isNullOrEmpty()) {
            return -1
        }
        val link = text.substringAfter("://", text)
        return when {
            link.startsWith("u.wechat.com/") || link.startsWith("weixin.qq.com/r/") -> TYPE_WECHAT_PERSONAL
            link.startsWith("weixin.qq.com/g/") -> TYPE_WECHAT_GROUP
            else -> TYPE_OTHER
        }
    }
}
