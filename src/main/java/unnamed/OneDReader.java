/*
 * Base for one-dimensional barcode readers built on ZXing types: subclasses decode one binarized
 * row in decodeRow, and this class picks which rows and directions to try. decode calls doDecode,
 * which scans rows outward from the middle, reading each one forwards and then reversed. With
 * TRY_HARDER, a complete failure is retried on the image rotated counter-clockwise, and the
 * orientation and points are mapped back. The static helpers measure runs of bars and spaces and
 * score them against expected patterns.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.BitArray;

import com.google.zxing.ResultPoint;
import com.google.zxing.FormatException;
import com.google.zxing.ReaderException;

import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class OneDReader implements com.google.youzan.zxing.Reader {
    @Override
    public void reset() {
    }

    /**
     * Scores measured run widths against module widths scaled to the same total: 0 is an exact
     * match and positive infinity is a rejection. Only counters.length entries are read. Example:
     * counters {3,4,1} and pattern {1,2,1} give a unit width of 8/4 = 2, scaled widths {2,4,2} and
     * deviations 1, 0, 1. With maxIndividualVariance 0.7 the pixel limit is 1.4, so the result is
     * 2/8 = 0.25.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        int i = 0;

        for(; i < numCounters; ++i) {
            total += counters[i];
            patternLength += pattern[i];
        }

        // Fewer pixels than modules would mean a module under one pixel wide, so the match is
        // rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        } else {
            float unitBarWidth = (float)total / (float)patternLength;
            maxIndividualVariance *= unitBarWidth;
            float totalVariance = 0.0F;

            for(i = 0; i < numCounters; ++i) {
                int counter = counters[i];
                float scaledPattern = (float)pattern[i] * unitBarWidth;
                float variance = (float)counter > scaledPattern ? (float)counter - scaledPattern : scaledPattern - (float)counter;
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }

                totalVariance += variance;
            }

            return totalVariance / (float)total;
        }
    }

    @Override
    public Result decode(com.google.zxing.BinaryBitmap image, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        boolean tryHarder = hints != null && hints.containsKey(com.google.zxing.DecodeHintType.TRY_HARDER);
        if (!tryHarder) {
            return this.doDecode(image, hints);
        } else {
            try {
                return this.doDecode(image, hints);
            } catch (NotFoundException nfe) {
                if (image.isRotateSupported()) {
                    com.google.zxing.BinaryBitmap rotatedImage = image.rotateCounterClockwise();
                    Result result = this.doDecode(rotatedImage, hints);
                    Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
                    // Counter-clockwise rotation adds 270 degrees, mod 360, to any orientation the
                    // subclass already set, so a 180 from a reversed row becomes 90.
                    int orientation = 270;
                    if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                        int prevOrientation = (Integer)metadata.get(ResultMetadataType.ORIENTATION);
                        orientation = (orientation + prevOrientation) % 360;
                    }

                    result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                    ResultPoint[] points = result.getResultPoints();
                    if (points != null) {
                        int height = rotatedImage.getHeight();

                        for(int i = 0; i < points.length; ++i) {
                            // Maps each point back to the upright image as x' = height - y - 1 and
                            // y' = x, using the rotated image's height. With height 100, (10, 20)
                            // becomes (79, 10).
                            points[i] = new ResultPoint((float)height - points[i].getY() - 1.0F, points[i].getX());
                        }
                    }

                    return result;
                } else {
                    throw nfe;
                }
            }
        }
    }

    /**
     * We're going to examine rows from the middle outward, searching alternately above and below the
     * middle, and farther out each time. rowStep is the number of rows between each successive
     * attempt above and below the middle. So we'd scan row middle, then middle - rowStep, then
     * middle + rowStep, then middle - (2 * rowStep), etc.
     */
    public final Result doDecode(com.google.zxing.BinaryBitmap image, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row = new BitArray(width);
        boolean tryHarder = hints != null && hints.containsKey(com.google.zxing.DecodeHintType.TRY_HARDER);

        // Row spacing is height / 256 with TRY_HARDER and height / 32 otherwise, never below 1.
        // For height 480 that is 1 or 15, and without the hint the 15 lines reach from row 135 to
        // row 345.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));

        int maxLines;
        if (tryHarder) {
            maxLines = height;
        } else {
            maxLines = 15;
        }

        int middleRow = height / 2;

        for(int x = 0; x < maxLines; ++x) {
            int rowStepsAboveOrBelow = (x + 1) / 2;

            boolean isAbove = (x & 1) == 0;
            int rowNumber = middleRow + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);

            // 确保行号在有效范围内
            if (rowNumber < 0 || rowNumber >= height) {
                // The first offset that falls outside the image ends the scan instead of being
                // skipped.
                break;
            }

            try {
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException nfe) {
                // Caught for rows where row data cannot be fetched
                continue;
            }

            for(int attempt = 0; attempt < 2; ++attempt) {
                if (attempt == 1) {
                    // trying again?
                    row.reverse();

                    // make a copy of the hints if necessary, we will modify below
                    if (hints != null && hints.containsKey(com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        // The point callback is dropped for the reversed pass because its points
                        // would be mirrored. Copying leaves the caller's map unchanged, and later
                        // rows keep using the copy.
                        Map<com.google.zxing.DecodeHintType, Object> newHints = new EnumMap<>(com.google.zxing.DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    // Look for a barcode
                    Result result = this.decodeRow(rowNumber, row, hints);
                    // We found our barcode
                    if (attempt == 1) {
                        // But it was upside down, so note that
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        // And remember to flip the result points horizontally.
                        ResultPoint[] points = result.getResultPoints();
                        if (points != null) {
                            // Only the first two points are mirrored, so a non-null array needs at
                            // least two. With width 640, x = 100 becomes 539.
                            float left = (float) width - points[0].getX() - 1.0F;
                            float top = points[0].getY();
                            points[0] = new ResultPoint(left, top);

                            left = (float) width - points[1].getX() - 1.0F;
                            top = points[1].getY();
                            points[1] = new ResultPoint(left, top);
                        }
                    }
                    return result;
                } catch (ReaderException ignored) {
                    // continue -- just couldn't decode this row
                }
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    public abstract Result decodeRow(int rowNumber, BitArray row, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException;

    /**
     * Fills counters with the lengths of consecutive runs of alternating color starting at start,
     * the first run taking the color of the pixel at start. Example: bits 1,1,0,1,1,1,0 read from
     * start with three counters give {2,1,3}, and the change at the seventh bit ends the loop.
     */
    public static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        int counterPosition = 0;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            boolean isWhite = !row.get(start);

            int i;
            for(i = start; i < end; ++i) {
                if (row.get(i) != isWhite) {
                    ++counters[counterPosition];
                } else {
                    ++counterPosition;
                    if (counterPosition == numCounters) {
                        break;
                    }

                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }

            // Throws when the row ended before every counter was started; a last run cut off by
            // the row's end is accepted.
            if (counterPosition != numCounters && (counterPosition != numCounters - 1 || i != end)) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
    }

    /**
     * Walks left from start until it has seen counters.length + 1 color changes, then measures the
     * runs forwards from start + 1. Example: two counters on bits 0,1,1,0,0,1 starting at index 5
     * find changes at indices 4, 2 and 0, stop at 0, and record {2,2} from index 1.
     */
    public static void recordPatternInReverse(BitArray row, int start, int[] counters) throws NotFoundException {
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);

        while(start > 0 && numTransitionsLeft >= 0) {
            --start;
            if (row.get(start) != last) {
                --numTransitionsLeft;
                last = !last;
            }
        }

        // Reaching the left edge before enough color changes leaves no room for the pattern.
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            recordPattern(row, start + 1, counters);
        }
    }
}
