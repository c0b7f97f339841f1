/*
 * Decodes a QR Code's format information by matching two read candidates against a fixed table,
 * tolerating up to three flipped bits. decodeFormatInformation tries the candidates as given, then
 * once more XORed with 0x5412, and returns null if both passes fail. A match yields an instance
 * that splits the table value into an error correction level and a data mask.
 */
package unnamed;

/**
 * <p>Encapsulates a QR Code's format information, including the data mask used and
 * error correction level.</p>
 */
public final class FormatInformation {

  /**
   * Each row pairs a pattern to compare against with the value handed to the constructor when that
   * pattern wins.
   */
  public static final int[][] FORMAT_INFO_LOOKUP =
  {
      {0x5412, 0x00}, {0x5125, 0x01}, {0x5E7C, 0x02}, {0x5B4B, 0x03},
      {0x45F9, 0x04}, {0x40CE, 0x05}, {0x4F97, 0x06}, {0x4AA0, 0x07},
      {0x77C4, 0x08}, {0x72F3, 0x09}, {0x7DAA, 0x0A}, {0x789D, 0x0B},
      {0x662F, 0x0C}, {0x6318, 0x0D}, {0x6C41, 0x0E}, {0x6976, 0x0F},
      {0x1689, 0x10}, {0x13BE, 0x11}, {0x1CE7, 0x12}, {0x19D0, 0x13},
      {0x0762, 0x14}, {0x0255, 0x15}, {0x0D0C, 0x16}, {0x083B, 0x17},
      {0x355F, 0x18}, {0x3068, 0x19}, {0x3F31, 0x1A}, {0x3A06, 0x1B},
      {0x24B4, 0x1C}, {0x2183, 0x1D}, {0x2EDA, 0x1E}, {0x2BED, 0x1F},
  };

  public final ErrorCorrectionLevel errorCorrectionLevel;
  public final byte dataMask;

  /**
   * Example: 0x1A is 11010 in binary, so bits 3 and 4 give level bits 3 and the low three bits
   * give mask 2.
   */
  public FormatInformation(int formatInfo) {
    // Bits 3,4
    errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 0x03);
    // Bottom 3 bits
    dataMask = (byte) (formatInfo & 0x07);
  }

  public static FormatInformation decodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
    FormatInformation formatInfo = doDecodeFormatInformation(maskedFormatInfo1, maskedFormatInfo2);
    if (formatInfo != null) {
      return formatInfo;
    }
    // No match: try again after applying the format mask to both inputs
    return doDecodeFormatInformation(maskedFormatInfo1 ^ 0x5412, maskedFormatInfo2 ^ 0x5412);
  }

  /**
   * An exact match on either candidate returns at once; otherwise the row with the fewest
   * differing bits wins, and because the comparison is strict an earlier row keeps a tie.
   */
  public static FormatInformation doDecodeFormatInformation(int maskedFormatInfo1,
      int maskedFormatInfo2) {
    // Find the int in FORMAT_INFO_LOOKUP with fewest bits differing
    int bestDifference = Integer.MAX_VALUE;
    int bestFormatInfo = 0;
    for (int[] decodeInfo : FORMAT_INFO_LOOKUP) {
      int targetInfo = decodeInfo[0];
      if (targetInfo == maskedFormatInfo1 || targetInfo == maskedFormatInfo2) {
        // Found an exact match
        return new FormatInformation(decodeInfo[1]);
      }
      int bitsDifference = numBitsDiffering(maskedFormatInfo1, targetInfo);
      if (bitsDifference < bestDifference) {
        bestFormatInfo = decodeInfo[1];
        bestDifference = bitsDifference;
      }
      // When the two candidates are equal the second count would only repeat the first.
      if (maskedFormatInfo1 != maskedFormatInfo2) {
        // also try the other option
        bitsDifference = numBitsDiffering(maskedFormatInfo2, targetInfo);
        if (bitsDifference < bestDifference) {
          bestFormatInfo = decodeInfo[1];
          bestDifference = bitsDifference;
        }
      }
    }
    // Up to 3 differing bits still counts as a match
    if (bestDifference <= 3) {
      return new FormatInformation(bestFormatInfo);
    }
    return null;
  }

  /**
   * Hamming distance: for 0b1010 and 0b0110 the XOR is 0b1100, which has 2 set bits.
   */
  public static int numBitsDiffering(int a, int b) {
    return Integer.bitCount(a ^ b);
  }

  public byte getDataMask() {
    return dataMask;
  }

  public ErrorCorrectionLevel getErrorCorrectionLevel() {
    return errorCorrectionLevel;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FormatInformation)) {
      return false;
    }
    FormatInformation other = (FormatInformation) o;
    return this.errorCorrectionLevel == other.errorCorrectionLevel && this.dataMask == other.dataMask;
  }

  @Override
  public int hashCode() {
    // The mask fits in the low three bits, so the level ordinal shifted by three never overlaps it
    // and equal objects hash alike.
    return (errorCorrectionLevel.ordinal() << 3) | (int) dataMask;
  }
}
