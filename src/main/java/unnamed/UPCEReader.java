/*
 * Decodes UPC-E barcodes from one row of bits. decodeMiddle reads six digits and notes which ones
 * use the G parity set. determineNumSysAndCheckDigit then turns that six-bit parity mask into a
 * leading number-system digit and a trailing check digit. For checksum verification, the code
 * expands the resulting 8-digit string to 12-digit UPC-A form with convertUPCEtoUPCA and hands it
 * to the base class check. The right edge is matched against a six-module alternating end pattern
 * rather than a full guard.
 */
package unnamed;

import com.google.zxing.FormatException;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;


public final class UPCEReader extends UpcEanReader {
    /**
     * Holds the widths of the four runs of the most recent digit. Every decodeMiddle call on this
     * instance reuses it and resets it first.
     */
    public final int[] decodeMiddleCounters = new int[4];
    public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};
    /**
     * Row 0 gives number system 0 and row 1 gives number system 1. The column index is the check
     * digit. Each entry is a six-bit parity mask, and the two rows are bitwise complements of each
     * other, for example 56 and 7.
     */
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    /**
     * Scans the table for the mask. On a match it puts the number-system digit in front and the
     * check digit at the end. Example: mask 52 matches row 0, column 1, so it prepends '0' and
     * appends '1'. If the mask is in neither row, it throws NotFoundException.
     */
    public static void determineNumSysAndCheckDigit(StringBuilder sb, int i) throws NotFoundException {
        for (int i2 = 0; i2 <= 1; i2++) {
            for (int i3 = 0; i3 < 10; i3++) {
                if (i == NUMSYS_AND_CHECK_DIGIT_PATTERNS[i2][i3]) {
                    sb.insert(0, (char) (i2 + 48));
                    sb.append((char) (i3 + 48));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override // unnamed.UpcEanReader
    public boolean checkChecksum(String upce) throws FormatException {
        return super.checkChecksum(convertUPCEtoUPCA(upce));
    }

    @Override // unnamed.UpcEanReader
    public int decodeMiddle(BitArray bitArray, int[] iArr, StringBuilder sb) throws NotFoundException {
        int[] iArr2 = this.decodeMiddleCounters;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        iArr2[3] = 0;
        int size = bitArray.getSize();
        int rowOffset = iArr[1];
        int lgPatternFound = 0;
        // Reads up to six digits and stops early if the offset reaches the end of the row.
        for (int x = 0; x < 6 && rowOffset < size; x++) {
            int decodeDigit = UpcEanReader.decodeDigit(bitArray, iArr2, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            // A result of 10 or more comes from the G half of the pattern table, so taking it
            // modulo 10 gives the digit.
            sb.append((char) ((decodeDigit % 10) + 48));
            // Adding the four run widths moves the offset past the digit just read.
            for (int counter : iArr2) {
                rowOffset += counter;
            }
            if (decodeDigit >= 10) {
                // The first digit sets bit 5 and the sixth sets bit 0. For example, G parity on
                // digits one to three gives 111000, which is 56.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        determineNumSysAndCheckDigit(sb, lgPatternFound);
        return rowOffset;
    }

    @Override // unnamed.UpcEanReader
    public int[] findRightGuardPattern(BitArray bitArray, int i) throws NotFoundException {
        return UpcEanReader.findGuardPattern(bitArray, i, true, MIDDLE_END_PATTERN);
    }

    @Override // unnamed.UpcEanReader
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    /**
     * Expects at least seven characters, because getChars throws otherwise. The sixth encoded
     * digit decides where zeros are inserted. Example: "01234565" has 6 as its last encoded digit,
     * so the default case gives "01234500006", and appending the check digit gives "012345000065".
     */
    public static String convertUPCEtoUPCA(String upce) {
        char[] cArr = new char[6];
        upce.getChars(1, 7, cArr, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(upce.charAt(0));
        char c = cArr[5];
        switch (c) {
            case '0':
            case '1':
            case '2':
                // Example: "01234500" gives 0, then 12, then the digit 0, then 0000, then 345,
                // then the check digit 0, which is "012000003450".
                sb.append(cArr, 0, 2);
                sb.append(c);
                sb.append("0000");
                sb.append(cArr, 2, 3);
                break;
            case '3':
                sb.append(cArr, 0, 3);
                sb.append("00000");
                sb.append(cArr, 3, 2);
                break;
            case '4':
                sb.append(cArr, 0, 4);
                sb.append("00000");
                sb.append(cArr[4]);
                break;
            default:
                sb.append(cArr, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
        }
        // The check digit is copied only when it is present, so a 7-character input gives an
        // 11-character result.
        if (upce.length() >= 8) {
            sb.append(upce.charAt(7));
        }
        return sb.toString();
    }
}
