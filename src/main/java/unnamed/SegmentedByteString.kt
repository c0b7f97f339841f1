/*
 * Presents bytes spread across several arrays as one okio ByteString without joining them. For n
 * segments, directory holds n running end offsets followed by n start positions inside each array.
 * getSize, getByte, rangeEquals, write, copyBytes, digest and hashCode walk the segments using it.
 * base64, hex, string and similar calls first flatten everything through toByteString.
 */
package unnamed

import java.nio.charset.Charset
import java.security.MessageDigest
import okio.Buffer
import okio.ByteString

/**
 * In an example layout, segment A gives its bytes 2..4 and segment B its bytes 0..3, so directory
 * is [3, 7, 2, 0] and size is 7. The base class receives an empty array.
 */
class SegmentedByteString internal constructor(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Serialization writes a flat ByteString copy in place of this object, because segments and
     * directory are transient.
     */
    private fun writeReplace(): Object {
        val buffer = toByteString()
        return buffer as Object
    }

    override fun base64(): String = toByteString().base64()

    override fun digest(algorithm: String): ByteString {
        val digestBytes = MessageDigest.getInstance(algorithm).run {
            var pos = 0
            for (i in segments.indices) {
                // Here segmentOffset is the start inside the array and segmentPos the running end,
                // so segmentPos minus pos is that segment's byte count.
                val segmentOffset = directory[segments.size + i]
                val segmentPos = directory[i]
                update(segments[i], segmentOffset, segmentPos - pos)
                pos = segmentPos
            }
            return@run digest()
        }
        return ByteString(digestBytes)
    }

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()
    override fun toByteArray(): ByteArray = copyBytes()

    override fun getByte(pos: Int): Byte {
        Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = SegmentHelper.segmentIndex(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // With the example directory, getByte(4) falls in segment 1: 4 - 3 + 0 gives index 1 of B.
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun getSize(): Int = directory[segments.size - 1]

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Returns false instead of throwing when the range falls outside this string. Bounds on
        // other are left to other.rangeEquals.
        if (offset < 0 || offset > size - byteCount) return false

        var pos = offset
        var otherPos = otherOffset
        val endIndex = offset + byteCount
        var s = SegmentHelper.segmentIndex(this, offset)
        // Compare segment by segment over [offset, offset + byteCount)
        while (pos < endIndex) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            // byteCount1 stops at the end of segment s or at the end of the range. For
            // rangeEquals(1, other, 0, 4) on the example, A[3..4] is compared first, then B[0..1].
            val byteCount1 = Math.min(endIndex, segmentSize + segmentOffset) - pos
            val offset1 = segmentPos + (pos - segmentOffset)
            if (!other.rangeEquals(otherPos, segments[s], offset1, byteCount1)) {
                return false
            }
            otherPos += byteCount1
            pos += byteCount1
            s++
        }
        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both sides are bounds-checked here because the comparison goes straight to
        // Util.arrayRangeEquals.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 ||
            otherOffset > other.size - byteCount
        ) {
            return false
        }

        var pos = offset
        var otherPos = otherOffset
        val endIndex = offset + byteCount
        var s = SegmentHelper.segmentIndex(this, offset)
        // Compare segment by segment over [offset, offset + byteCount)
        while (pos < endIndex) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val byteCount1 = Math.min(endIndex, segmentSize + segmentOffset) - pos
            val offset1 = segmentPos + (pos - segmentOffset)
            if (!Util.arrayRangeEquals(segments[s], offset1, other, otherPos, byteCount1)) {
                return false
            }
            otherPos += byteCount1
            pos += byteCount1
            s++
        }
        return true
    }

    override fun string(charset: Charset): String = toByteString().string(charset)

    override fun copyBytes(): ByteArray {
        val result = ByteArray(size)
        var pos = 0
        var arrayPos = 0
        for (i in segments.indices) {
            val segmentOffset = directory[segments.size + i]
            val segmentPos = directory[i]
            // arrayPos is the byte count of segment i, copied into result at its running position.
            arrayPos = segmentPos - pos
            System.arraycopy(segments[i], segmentOffset, result, pos, arrayPos)
            pos = segmentPos
        }
        return result
    }

    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        val endIndex = offset + byteCount
        var segmentIndex = SegmentHelper.segmentIndex(this, offset)
        while (offset < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]

            val length =
                directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val count = Math.min(endIndex, length + segmentOffset) - offset

            val start = segmentPos + (offset - segmentOffset)

            // Shares the segment data with the buffer instead of copying it
            val newSegment = Segment(
                segments[segmentIndex],
                start,
                start + count,
                true,
                false
            )


            // Buffer segments form a circular list. A new piece is pushed after the tail
            // (head.prev), or it becomes a one-element ring when the buffer is empty.
            buffer.head?.run {
                val headPrev = buffer.head?.prev!!
                headPrev.push(newSegment)
            } ?: kotlin.run {
                newSegment.next = newSegment
                newSegment.prev = newSegment
                buffer.head = newSegment
            }
            offset += count
            segmentIndex++
        }
        // Size is raised once, by byteCount, after all pieces are linked.
        buffer.size += byteCount
    }

    fun toByteString() = ByteString(copyBytes())

    // Override implementations of inherited methods from ByteString to operate only on the
    // relevant segments.
    override fun equals(other: Any?): Boolean = other === this || other is ByteString &&
            other.size == size && rangeEquals(0, other, 0, size)

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. The
        // fold 31 * result + byte over all bytes in order gives the same value as
        // java.util.Arrays.hashCode on the flattened bytes.
        var result = this.hashCode
        if (result == 0) {
            result = 1

            var pos = 0
            for (i in segments.indices) {
                val segmentOffset = directory[segments.size + i]
                val segmentPos = directory[i]
                val segment = segments[i]
                for (j in segmentOffset until segmentOffset + segmentPos - pos) {
                    result = 31 * result + segment[j]
                }
                pos = segmentPos
            }

            this.hashCode = result
        }
        return result
    }

    override fun toString(): String = toByteString().toString()
}
