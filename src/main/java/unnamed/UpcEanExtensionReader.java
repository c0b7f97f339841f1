/*
 * Decodes the two-digit UPC/EAN supplement that follows a main barcode in a scanned row and wraps
 * it as a ZXing Result. decodeRow clears the builder, lets decodeExtensionDigits read the digits
 * and check their parity, then adds end points and issue-number metadata. The counter array and
 * builder are instance fields reused on every call, so concurrent decodes on one instance would
 * overwrite each other.
 */
package unnamed;

import com.google.zxing.Result;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.ResultPoint;

import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {

    public final int[] decodeCounters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    /**
     * Returns null unless there are exactly two characters. Otherwise ISSUE_NUMBER maps to the
     * parsed value, so "05" gives 5.
     */
    public static Map<ResultMetadataType, Object> buildExtensionMetadata(String ean) {
        if (ean.length() != 2) {
            return null;
        }
        Map<ResultMetadataType, Object> extensionMetadata = new EnumMap<>(ResultMetadataType.class);
        extensionMetadata.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(ean));
        return extensionMetadata;
    }

    /**
     * @param row          row to decode
     * @param extStartRange start/end offset of extension pattern
     * @param result       {@link StringBuilder} to append decoded chars to
     * @return position that normal UPC/EAN decode should start from next
     * @throws NotFoundException if decoding could not complete successfully
     */
    public final int decodeExtensionDigits(BitArray row, int[] extStartRange, StringBuilder result) throws NotFoundException {
        int[] counters = decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = extStartRange[1];
        int checkParity = 0;

        // Reads at most two digits and stops early at the row end. A match of 10 or more is a
        // G-set pattern and sets bit 1 - x, so the first digit sets bit 1 and the second sets bit
        // 0.
        for (int x = 0; x < 2 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            // Adds the four bar widths to step past the digit.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // Read off separator if not last
                rowOffset = row.getNextSet(rowOffset);
                rowOffset = row.getNextUnset(rowOffset);
            }
        }

        if (result.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The value mod 4 must equal the parity bits. For 13, 13 % 4 = 1, so only the second digit
        // may use a G pattern.
        if (Integer.parseInt(result.toString()) % 4 != checkParity) {
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }

    public Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        resultBuilder.setLength(0);
        int end = decodeExtensionDigits(row, extensionStartRange, resultBuilder);

        String resultString = resultBuilder.toString();
        Map<ResultMetadataType, Object> extensionMetadata = buildExtensionMetadata(resultString);

        // Starts midway across the extension start pattern and ends where digit reading stopped.
        ResultPoint begin = new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber);
        ResultPoint end2 = new ResultPoint(end, rowNumber);

        Result extensionResult = new Result(resultString, null, new ResultPoint[]{begin, end2}, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionMetadata != null) {
            extensionResult.putAllMetadata(extensionMetadata);
        }
        return extensionResult;
    }

}
