/*
 * Holds the header of an hprof heap dump (creation timestamp, format version, identifier width)
 * and parses it from a byte source. readHeader reads the fields in file order: a zero-terminated
 * version string matched against the known HprofVersion values, then a 4-byte identifier size and
 * an 8-byte timestamp. headerByteSize gives the length of that same layout. Equality and hashing
 * cover all three constructor fields.
 */
package unnamed

import java.io.IOException
import kshark.HprofVersion
import okio.BufferedSource

internal class AnalysisOptions(
  /**
   * The milliseconds since January 1, 1970 when the heap dump was created.
   */
  val heapDumpTimestamp: Long = System.currentTimeMillis(),
  val version: HprofVersion = HprofVersion.ANDROID,
  val identifierByteSize: Int = 4
) {
  /**
   * Version string bytes, one terminator byte, the int and the long; a 10-byte version string
   * gives 10 + 1 + 4 + 8 = 23.
   */
  val headerByteSize = Utf8Kt.asUtf8ToByteArray(version.versionString).size + 1 + /* INT */ 4 + /* LONG */ 8

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalysisOptions) return false

    if (heapDumpTimestamp != other.heapDumpTimestamp) return false
    if (version != other.version) return false
    if (identifierByteSize != other.identifierByteSize) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the 64-bit timestamp into 32 bits by xoring its high and low halves.
    var result = (heapDumpTimestamp xor (heapDumpTimestamp ushr 32)).toInt()
    result = 31 * result + version.hashCode()
    result = 31 * result + identifierByteSize
    return result
  }


  override fun toString(): String {
    return "HprofHeader(heapDumpTimestamp=$heapDumpTimestamp, version=$version, identifierByteSize=$identifierByteSize)"
  }


  companion object {

    private val versionMap = HprofVersion.values().associateBy { it.versionString }

    @Throws(IOException::class)
    fun readHeader(p: BufferedSource): AnalysisOptions {
      if (p.exhausted()) {
        throw IllegalArgumentException("Source has no available bytes")
      }
      // indexOf returns the offset of the zero byte, so the read stops just before the terminator.
      val hprofVersionString = p.readUtf8(p.indexOf(0.toByte()))
      val version = versionMap[hprofVersionString] ?: run {
        error("Unsupported Hprof version [$hprofVersionString] not in supported list ${versionMap.keys}")
      }
      // Drops the terminator that readUtf8 left in the source, so the next read starts at the int.
      p.skip(1)

      val identifierByteSize = p.readInt()
      val epochMillis = p.readLong()

      return AnalysisOptions(epochMillis, version, identifierByteSize)
    }
  }
}
