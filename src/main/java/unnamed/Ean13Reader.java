/*
 * Decodes the digits between an EAN-13 barcode's guards from one row of bits, then derives the
 * leading digit. Up to six digits are matched against two pattern families, and which family each
 * one used forms a six-bit mask. determineFirstDigit looks that mask up in FIRST_DIGIT_ENCODINGS
 * and prepends the leading digit. After the middle guard, up to six more digits are matched
 * against one family.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;


public final class Ean13Reader extends UpcEanReader {

  public static final int[] FIRST_DIGIT_ENCODINGS = {
      0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
  };

  public final int[] decodeMiddleCounters;

  public Ean13Reader() {
    decodeMiddleCounters = new int[4];
  }

  @Override
  public int decodeMiddle(BitArray row,
                          int[] startRange,
                          StringBuilder resultString) throws NotFoundException {
    int[] counters = decodeMiddleCounters;
    // The counters array is reused across calls, so it is zeroed before each decode.
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
      // An index of 10 or more means the second pattern family, and the index modulo 10 is the
      // digit. The family choice sets bit (5 - x), so a second-family first digit sets bit 5
      // (value 32) and a sixth sets bit 0 (value 1).
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        // Advances past the widths just measured, so the next digit starts where this one ended.
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - x);
      }
    }

    determineFirstDigit(resultString, lgPatternFound);

    int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      resultString.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_13;
  }

  public static void determineFirstDigit(StringBuilder resultString, int lgPatternFound)
      throws NotFoundException {
    for (int d = 0; d < 10; d++) {
      if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
        resultString.insert(0, (char) ('0' + d));
        return;
      }
    }
    // A mask that matches no table entry ends decoding of this row with NotFoundException.
    throw NotFoundException.getNotFoundInstance();
  }

}
