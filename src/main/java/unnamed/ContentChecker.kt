/*
 * Reads a file's first twelve bytes, checks them against the known picture signatures and reports
 * the kind; isValidType then says whether that kind is accepted.
 */
package unnamed

import java.io.File

/**
 * Tells a picture file's kind from its first bytes (not from its name), and which kinds are taken.
 */
object ContentChecker {

    /** Null when the file can't be read or holds no picture of a known kind. */
    fun findContent(path: String): ContentInfo? {
        val head = ByteArray(12)
        // A missing or unreadable file counts as -1 bytes read, as does an empty one, so either
        // gives null.
        val read = runCatching { File(path).inputStream().use { it.read(head) } }.getOrDefault(-1)
        if (read < 4) {
            return null
        }
        // Bytes are signed in Kotlin, so masking with 0xFF lets them compare against values such
        // as 0xD8.
        fun at(index: Int) = head[index].toInt() and 0xFF
        val type = when {
            at(0) == 0xFF && at(1) == 0xD8 && at(2) == 0xFF -> "jpg"
            at(0) == 0x89 && at(1) == 'P'.code && at(2) == 'N'.code && at(3) == 'G'.code -> "png"
            at(0) == 'G'.code && at(1) == 'I'.code && at(2) == 'F'.code -> "gif"
            at(0) == 'B'.code && at(1) == 'M'.code -> "bmp"
            // WebP is checked last and needs all twelve bytes.
            read >= 12 && String(head, 0, 4, Charsets.US_ASCII) == "RIFF" &&
                String(head, 8, 4, Charsets.US_ASCII) == "WEBP" -> "webp"
            else -> return null
        }
        return ContentInfo(type)
    }

    /** Only JPEG and PNG pictures are uploaded. */
    fun isValidType(type: String): Boolean = type == "jpg" || type == "png"
}
