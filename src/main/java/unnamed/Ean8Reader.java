/*
 * Decodes the eight data digits of an EAN-8 row. Starting from the end of the start guard, it
 * reads four digits, finds the middle guard and reads four more. Each digit is appended to result,
 * and the method returns the offset just past the last digit read.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;


/**
 * <p>Implements decoding of the EAN-8 barcode format.</p>
 */
public final class Ean8Reader extends UpcEanReader {

  /**
   * Scratch buffer shared by every decodeMiddle call on this instance, so calls on one reader
   * overwrite each other's widths.
   */
  public final int[] counters = new int[4];

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
      throws NotFoundException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];
    
    // 依次解析前半部分的四个数字
    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, UpcEanReader.L_PATTERNS);
      result.append((char) ('0' + bestMatch));//转成字符
      // decodeDigit leaves the matched digit's four run widths in counters, and their sum steps
      // rowOffset to the start of the next digit.
      for (int counter : counters) {//累加counters
        rowOffset += counter;
      }
    }

    //和前面一样，寻找中间分割线
    int[] middleRange = findGuardPattern(row, rowOffset, true, UpcEanReader.MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    //和前面一样，提取另一半Code
    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, UpcEanReader.L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_8;
  }
}
