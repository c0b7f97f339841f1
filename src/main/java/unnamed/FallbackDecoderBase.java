/*
 * Reads the five-digit add-on that follows an EAN/UPC symbol. decodeRow clears the shared builder
 * and calls decodeExtensionDigits, which reads five digits and checks their parity against their
 * checksum. buildExtensionMetadata then turns a valid string into a price. The result is a zxing
 * Result that runs from the middle of the add-on's start range to where reading stopped.
 * decodeCounters and resultBuilder are instance fields reused on every call, so one instance must
 * not decode two rows at once.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the five-digit supplement that follows a UPC/EAN symbol (a suggested retail price).
 */
public final class FallbackDecoderBase {

    /**
     * Index is the check digit; the value is the G/L parity of the five digits, one bit each,
     * first digit highest.
     */
    public static final int[] CHECK_DIGIT_ENCODINGS = {
        0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
    };

    /**
     * UpcEanReader.decodeDigit receives this array; the sum of its four widths is how far
     * rowOffset moves past each digit.
     */
    public final int[] decodeCounters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    public Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        // Cleared first because the builder is kept between rows; leftover digits would make the
        // length check fail.
        resultBuilder.setLength(0);
        int end = decodeExtensionDigits(row, extensionStartRange, resultBuilder);

        String resultString = resultBuilder.toString();
        Map<ResultMetadataType, Object> extensionMetadata = buildExtensionMetadata(resultString);

        // The first point sits halfway across the start range, e.g. a range of 100 to 104 puts it
        // at x = 102.
        ResultPoint begin = new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber);
        // end is the offset just past the fifth digit, as returned by decodeExtensionDigits.
        ResultPoint end2 = new ResultPoint(end, rowNumber);

        Result extensionResult = new Result(resultString, null, new ResultPoint[]{begin, end2}, BarcodeFormat.UPC_EAN_EXTENSION);
        // Null when the digits do not read as a price; the result then has the text but no
        // SUGGESTED_PRICE.
        if (extensionMetadata != null) {
            extensionResult.putAllMetadata(extensionMetadata);
        }
        return extensionResult;
    }

    public final int decodeExtensionDigits(BitArray row, int[] extStartRange, StringBuilder result) throws NotFoundException {
        int[] counters = decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        // The loop stops at the row's edge; fewer than five digits read then fail the length check
        // below.
        int end = row.getSize();
        // Reading starts where the start range ends.
        int rowOffset = extStartRange[1];
        int lgPatternFound = 0;

        for (int x = 0; x < 5 && rowOffset < end; x++) {
            // A bestMatch of 0-9 is an L-code digit and 10-19 is the same digit in G code; % 10
            // gives the digit, e.g. 13 appends '3'.
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            // Moves past the digit by its total width.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Sets bit 4 - x for each G digit, so the first digit is bit 4 (16) and the fifth
                // is bit 0; G,L,L,G,L gives binary 10010, which is 18.
                lgPatternFound |= 1 << (4 - x);
            }
            // Skip the two-module separator between digits.
            if (x != 4) {
                // Skipped only between digits, never after the fifth, so the final rowOffset is
                // the end of the last digit rather than of a separator.
                rowOffset = row.getNextSet(rowOffset);
                rowOffset = row.getNextUnset(rowOffset);
            }
        }

        // Fewer than five digits means the row ran out before the add-on ended.
        if (result.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The parity pattern must equal one of the ten table entries exactly; any other pattern
        // throws here.
        int checkDigit = determineCheckDigit(lgPatternFound);
        // The check digit is not among the five digits and comes only from the parity, so the
        // parity and the digits' own checksum must agree.
        if (extensionChecksum(result.toString()) != checkDigit) {
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }

    /**
     * The first, third and fifth digits weigh 3, the second and fourth 9; e.g. "12345" gives
     * (1 + 3 + 5) * 3 + (2 + 4) * 9 = 81, check digit 1.
     */
    public static int extensionChecksum(CharSequence s) {
        int length = s.length();
        int sum = 0;
        // Starts from the right, so the last digit always gets weight 3. The digits summed in this
        // loop are multiplied twice, giving weight 9, while those in the second loop are
        // multiplied once.
        for (int i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        return sum % 10;
    }

    /**
     * A linear search; when the pattern matches no entry, the thrown NotFoundException makes
     * decodeExtensionDigits reject the row.
     */
    public static int determineCheckDigit(int lgPatternFound) throws NotFoundException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Returns null unless there are five digits that read as a price; otherwise the price is
     * stored as SUGGESTED_PRICE.
     */
    public static Map<ResultMetadataType, Object> buildExtensionMetadata(String raw) {
        if (raw.length() != 5) {
            return null;
        }
        // A null price, as for "90000", leaves the result with no metadata at all.
        String value = parsePrice(raw);
        if (value == null) {
            return null;
        }
        Map<ResultMetadataType, Object> extensionMetadata = new EnumMap<>(ResultMetadataType.class);
        extensionMetadata.put(ResultMetadataType.SUGGESTED_PRICE, value);
        return extensionMetadata;
    }

    /**
     * The first digit is the currency (0 pounds, 5 dollars, 9 special values); the other four the
     * amount in hundredths: "51995" is "$19.95".
     */
    public static String parsePrice(String raw) {
        String currency;
        // The currency symbol depends only on the first digit; any digit other than 0, 5 or 9
        // gives the amount with no symbol.
        switch (raw.charAt(0)) {
            case '0':
                currency = "£";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                if ("90000".equals(raw)) {
                    // No suggested price.
                    return null;
                }
                if ("99991".equals(raw)) {
                    // Complementary.
                    return "0.00";
                }
                if ("99990".equals(raw)) {
                    return "Used";
                }
                // Codes starting with 9 other than the three above print as a bare amount, e.g.
                // "91234" gives "12.34".
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        // The last four characters must be digits, as decodeExtensionDigits produces; other text
        // makes parseInt throw NumberFormatException. E.g. "51995" gives 1995, so the units are
        // "19" and the hundredths 95.
        int rawAmount = Integer.parseInt(raw.substring(1));
        String unitsString = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        // Pads the hundredths to two digits, so 1905 gives "19.05" rather than "19.5".
        String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
        return currency + unitsString + '.' + hundredthsString;
    }
}
