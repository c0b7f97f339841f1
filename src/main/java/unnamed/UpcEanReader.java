package unnamed;

import com.google.zxing.Result;
import com.google.zxing.FormatException;

import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.ResultPoint;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.Map;

/**
 * Shared decoding for the UPC/EAN family: finds the start guard, has the subclass decode the
 * digits, then checks the end guard, quiet zone, length and check digit, and reads an optional
 * extension. Subclasses supply the format and decodeMiddle.
 */
public abstract class UpcEanReader extends OneDReader {

  /**
   * Five unit-width runs, alternating space and bar.
   */
  public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};

  /**
   * Three unit-width runs: bar, space, bar.
   */
  public static final int[] START_END_PATTERN = {1, 1, 1};

  /**
   * Row index is the digit. Each row gives four run widths that total 7 modules.
   */
  public static final int[][] L_PATTERNS = {
    {3, 2, 1, 1}, // 0
    {2, 2, 2, 1}, // 1
    {2, 1, 2, 2}, // 2
    {1, 4, 1, 1}, // 3
    {1, 1, 3, 2}, // 4
    {1, 2, 3, 1}, // 5
    {1, 1, 1, 4}, // 6
    {1, 3, 1, 2}, // 7
    {1, 2, 1, 3}, // 8
    {3, 1, 1, 2}  // 9
  };

  // The L patterns followed by their mirrored (G) variants
  public static final int[][] L_AND_G_PATTERNS;

  static {
    // Entries 0-9 are the L patterns and entries 10-19 are the same widths reversed, so a match at
    // index i >= 10 is digit i - 10. For example, 0 {3,2,1,1} becomes {1,1,2,3}.
    L_AND_G_PATTERNS = new int[20][];
    System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = L_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      L_AND_G_PATTERNS[i] = reversedWidths;
    }
  }

  /**
   * This buffer is reused by every call and cleared at the start of decodeRowWithStartRange, so
   * one instance must not decode two rows at once.
   */
  public final StringBuilder decodeRowStringBuffer;
  public final FallbackDecoder extensionReader;
  public final CountryIdentifier countryIdentifier;

  public UpcEanReader() {
    decodeRowStringBuffer = new StringBuilder(20);
    extensionReader = new FallbackDecoder();
    countryIdentifier = new CountryIdentifier();
  }

  public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern)
      throws NotFoundException {
    // Fresh zeroed counters, one per run of the pattern.
    return findGuardPatternWithCounters(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  // Scans the row for the given run-length pattern, reusing the supplied counters.
  public static int[] findGuardPatternWithCounters(BitArray row, int rowOffset, boolean whiteFirst,
      int[] pattern, int[] counters) throws NotFoundException {
    // Returns {start, end} of the first run sequence that matches with total variance below 0.48,
    // where no single run may exceed 0.7. counters must have pattern.length entries, all zero, and
    // is overwritten.
    int width = row.getSize();
    int patternStart = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;

    for (int x = patternStart; x < width; x++) {
      // A pixel of the expected color lengthens the current run. A color change closes the run.
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        // All runs are full but do not match. Slide the window forward by one bar and one space so
        // it still starts on the same color. For example, {1,1,2} becomes {2,1,0}: start moves by
        // 2 and the new pixel opens run 1.
        if (counterPosition == patternLength - 1) {
          if (patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
            return new int[]{patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The pixel that ended the previous run is the first of the next one.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // The row ended before any match.
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Keeps searching past each candidate until one has a clear quiet zone to its left. Throws
   * NotFoundException when none does.
   */
  public static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
    boolean foundStart = false;
    int[] startRange = null;
    int nextStart = 0;
    int[] counters = new int[START_END_PATTERN.length];
    while (!foundStart) {
      // The search requires zeroed counters, so reset them before every retry.
      Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
      startRange = findGuardPatternWithCounters(row, nextStart, false, START_END_PATTERN, counters);
      int start = startRange[0];
      nextStart = startRange[1];
      // Make sure there is a quiet zone at least as big as the start pattern before the barcode.
      // If this check would run off the left edge of the image, do not accept this barcode,
      // as it is very likely to be a false positive.
      int quietStart = start - (nextStart - start);
      // Example: a guard spanning columns 30..36 gives quietStart 24, so columns 24 up to 30 must
      // all be white.
      if (quietStart >= 0) {
        foundStart = row.isRange(quietStart, start, false);
      }
    }
    return startRange;
  }

  /**
   * @param s string of digits to check
   * @return {@link #checkStandardUPCEANChecksum(CharSequence)}
   * @throws FormatException if the string contains a character that is not a digit
   */
  public boolean checkChecksum(String s) throws FormatException {
    // This is an overridable hook, and decodeRowWithStartRange calls it instead of the static
    // check.
    return checkStandardUPCEANChecksum(s);
  }

  /**
   * Computes the UPC/EAN checksum on a string of digits, and reports
   * whether the checksum is correct or not.
   *
   * @param s string of digits to check
   * @return true iff string of digits passes the UPC/EAN checksum algorithm
   * @throws FormatException if the string contains a character that is not a digit
   */
  public static boolean checkStandardUPCEANChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }

    int check = Character.digit(s.charAt(length - 1), 10);
    return computeUPCEANChecksum(s.subSequence(0, length - 1)) == check;
  }

  /**
   * Computes the UPC/EAN check digit for a string of digits.
   *
   * @param s string of digits without the check digit
   * @return the check digit for the given digits
   * @throws FormatException if the string contains a character that is not a digit
   */
  public static int computeUPCEANChecksum(CharSequence s) throws FormatException {
    int sum = 0;
    // Weights run from the right: the digit next to the check digit and every second one before it
    // get weight 3, the rest weight 1. Example for "1234567": (7+5+3+1)*3 + (6+4+2) = 60.
    for (int i = s.length() - 1; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = s.length() - 2; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    // Gives the digit that brings the sum up to a multiple of 10. A sum of 60 gives 0, so
    // "12345670" passes. A sum of 57 gives 3.
    return (1000 - sum) % 10;
  }

  public int[] findRightGuardPattern(BitArray row, int rowOffset) throws NotFoundException {
    // The end guard is searched bar-first from rowOffset.
    return findGuardPattern(row, rowOffset, false, START_END_PATTERN);
  }

  @Override
  public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    return decodeRowWithStartRange(rowNumber, row, findStartGuardPattern(row), hints);
  }

  /**
   * @param rowNumber     row index into the image
   * @param row           encoding of the row of the barcode image
   * @param startGuardRange start/end column where the opening start pattern was found
   * @param hints         optional hints that influence decoding
   * @return {@link Result} encapsulating the result of decoding a barcode in the row
   * @throws NotFoundException if no potential barcode is found
   * @throws ChecksumException if a potential barcode is found but does not pass its checksum
   * @throws FormatException if a potential barcode is found but format is invalid
   */
  public Result decodeRowWithStartRange(int rowNumber, BitArray row,
      int[] startGuardRange, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // This optional callback receives, in order: the start guard center, the end of the middle
    // section, and the end guard center.
    ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(
          new ResultPoint((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
    }

    // Cleared here because the buffer is shared across calls.
    StringBuilder result = decodeRowStringBuffer;
    result.setLength(0);

    int endStart = decodeMiddle(row, startGuardRange, result);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
    }

    int[] endRange = findRightGuardPattern(row, endStart);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(
          new ResultPoint((endRange[0] + endRange[1]) / 2.0f, rowNumber));
    }

    // Make sure there is a quiet zone at least as big as the end pattern after the barcode. The
    // spec might want more whitespace, but in practice this is the maximum we can count on.
    int end = endRange[1];
    // Example: an end guard spanning 95..98 requires columns 98 up to 101 to be white, and 101
    // must lie inside the row.
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
      throw NotFoundException.getNotFoundInstance();
    }

    String resultString = result.toString();

    // UPC/EAN should never be less than 8 chars anyway
    if (resultString.length() < 8) {
      throw FormatException.getFormatInstance();
    }
    // A short result is a format error and a bad check digit is a checksum error, so they throw
    // different exception types.
    if (!checkChecksum(resultString)) {
      throw ChecksumException.getChecksumInstance();
    }

    // The reported points are the centers of the start and end guards.
    float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (endRange[1] + endRange[0]) / 2.0f;
    BarcodeFormat format = getBarcodeFormat();
    Result decodeResult = new Result(resultString,
                                             null, // no natural byte representation for these barcodes
                                             new ResultPoint[]{
                                                 new ResultPoint(left, rowNumber),
                                                 new ResultPoint(right, rowNumber)},
                                             format);

    int extensionLength = 0;

    // The extension is optional. Any ReaderException leaves extensionLength at 0 and keeps the
    // main result.
    try {
      Result extensionResult = extensionReader.decode(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
      decodeResult.putAllMetadata(extensionResult.getResultMetadata());
      decodeResult.addResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (ReaderException re) {
      // continue
    }

    // When ALLOWED_EAN_EXTENSIONS is given, the extension length must appear in it, where 0 means
    // no extension. For example, {2,5} rejects a code with no extension.
    int[] allowedExtensions =
        hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // The country lookup runs only for EAN-13 and UPC-A.
    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      String countryID = countryIdentifier.identify(resultString);
      if (countryID != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }

    return decodeResult;
  }

  /**
   * Attempts to decode a single UPC/EAN-encoded digit.
   *
   * @param row row of black/white values to decode
   * @param counters the counts of runs of observed black/white/black/... values
   * @param rowOffset horizontal offset to start decoding from
   * @param patterns the set of patterns to use to decode -- sometimes different encodings
   * for the digits 0-9 are used, and this indicates the encodings for 0 to 9 that should
   * be used
   * @return index of the pattern that best matches the digit
   * @throws NotFoundException if digit cannot be decoded
   */
  public static int decodeDigit(BitArray row,
                                         int[] counters,
                                         int rowOffset,
                                         int[][] patterns) throws NotFoundException {
    // Returns an index into patterns, so with L_AND_G_PATTERNS the indexes 10-19 are G-encoded
    // digits. The lowest variance below 0.48 wins, and a tie keeps the earlier index.
    recordPattern(row, rowOffset, counters);
    float bestVariance = 0.48f; // worst variance we'll accept
    int bestMatch = -1;
    int max = patterns.length;
    for (int i = 0; i < max; i++) {
      int[] pattern = patterns[i];
      float variance = patternMatchVariance(counters, pattern, 0.7f);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Get the format of this decoder.
   *
   * @return The 1D format.
   */
  public abstract BarcodeFormat getBarcodeFormat();

  /**
   * Subclasses override this to decode the portion of a barcode between the start
   * and end guard patterns.
   *
   * @param row row of black/white values to search
   * @param startRange start/end offset of start guard pattern
   * @param resultString {@link StringBuilder} to append decoded chars to
   * @return horizontal offset of first pixel after the "middle" that was decoded
   * @throws NotFoundException if decoding could not complete successfully
   */
  public abstract int decodeMiddle(BitArray row,
                                      int[] startRange,
                                      StringBuilder resultString) throws NotFoundException;
}
