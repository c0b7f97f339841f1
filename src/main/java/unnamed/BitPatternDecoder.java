package unnamed;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.pdf417.PDF417Common;

/**
 * <p>BitPatternDecoder class.</p>
 *
 */
public final class BitPatternDecoder {

    /**
     * There is one row per table pattern, holding 8 run widths as fractions of 17 modules. A run
     * of 3 bits becomes 3/17, about 0.176.
     */
    public static final float[][] weightTable = new float[PDF417Common.SYMBOL_TABLE.length][8];

    static {
        // Runs are read from the lowest bit upward and stored last to first. This matches
        // packBits, which places the first width in the highest bits.
        for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++) {
            int pattern = PDF417Common.SYMBOL_TABLE[i];
            int lastBit = pattern & 0x1;
            for (int j = 0; j < 8; j++) {
                int bit;
                float w = 0;

                // Each pattern needs exactly 8 runs, with its highest run made of 1 bits, for this
                // loop to end on the shifted-in zeros.
                while ((bit = pattern & 0x1) == lastBit) {
                    w++;
                    pattern = pattern >> 1;
                }

                weightTable[i][8 - j - 1] = w / 17;
                lastBit = bit;
            }
        }
    }

    /**
     * <p>packBits.</p>
     *
     * @param pattern an array of {@link int} objects
     * @return a int
     */
    public static int packBits(int[] pattern) {
        // Even indexes emit runs of 1s and odd indexes runs of 0s. For example, {2,1} packs to
        // 0b110 = 6. Beyond 32 bits in total, only the low 32 are kept.
        long pack = 0L;
        for (int p = 0; p < pattern.length; p++) {
            for (int i = 0; i < pattern[p]; i++) {
                long bit = 0;
                if (p % 2 == 0) {
                    bit = 1;
                }
                pack = (pack << 1) | bit;
            }
        }
        return (int) pack;
    }

    /**
     * <p>Finds the table pattern whose normalized widths are closest to the given ones.</p>
     *
     * @param patternArray an array of {@link int} objects.
     * @return the closest pattern from the table, or -1 if there is none.
     */
    public static int nearestPatternIndex(int[] patternArray) {
        // Widths become fractions of their total. A total of 0 or 1 leaves every fraction at 0. At
        // least 8 entries are required.
        int sum = MathUtils.sum(patternArray);
        float tp[] = new float[8];
        if (sum > 1) {
            for (int i = 0; i < 8; i++) {
                tp[i] = (float) patternArray[i] / sum;
            }
        }

        float max = Float.MAX_VALUE;
        int maxIndex = -1;
        for (int i = 0; i < weightTable.length; i++) {
            float weigth = 0;
            float[] weight = weightTable[i];
            for (int j = 0; j < 8; j++) {
                float s = weight[j] - tp[j];
                weigth += s * s;
                // Stop summing as soon as this row can no longer beat the best distance so far.
                if (weigth >= max) {
                    break;
                }
            }
            if (weigth < max) {
                max = weigth;
                // This returns the table's pattern value, not the row index.
                maxIndex = PDF417Common.SYMBOL_TABLE[i];
            }
        }

        return maxIndex;
    }

    /**
     * <p>Packs the widths into bits and returns them if the table knows that pattern.</p>
     *
     * @param pattern an array of {@link int} objects.
     * @return the packed pattern, or -1.
     */
    public static int decodeExact(int[] pattern) {
        int part = packBits(pattern);
        return PDF417Common.getCodeword(part) == -1 ? -1 : part;
    }

    /**
     * An exact match of the bucketed widths is tried first, then the nearest pattern by squared
     * distance.
     */
    public static int decode(int[] pattern) {
        int[] buckets = BitPatternDecoder.toBucketCounts(pattern);
        int part = decodeExact(buckets);
        if (part != -1) {
            return part;
        }
        return nearestPatternIndex(pattern);
    }

    public static int[] toBucketCounts(int[] patternArr) {
        float sum = MathUtils.sum(patternArr);
        int curPos = 0;
        int[] bicket = new int[8];
        // The counts sample the centers of 17 equal modules (sum/34 + i*sum/17) and add up to 17.
        // Each sample advances at most one element.
        for (int i = 0, p = 0; i < 17; i++) {
            if (curPos + patternArr[p] <= (sum / 34) + i * sum / 17) {
                curPos += patternArr[p];
                p++;
            }
            bicket[p]++;
        }
        return bicket;
    }

}
