/*
 * Locates a QR code's module grid in a binary image. detect reads an optional ResultPointCallback
 * from the hints into the callback field and gets the three finder patterns from MultiDetector.
 * processFinderPatternInfo then estimates the module size, rounds the finder spacing to a valid
 * dimension and version, and searches for the alignment pattern in widening windows. It then
 * builds a perspective transform and samples a square BitMatrix. All measurement methods walk the
 * shared bitMatrix; callback goes on to the alignment search and stays null until detect sets it.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPointCallback;

import java.util.Map;

public class QrDetector {
    public ResultPointCallback callback;
    public final BitMatrix bitMatrix;

    public QrDetector(BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
    }

    /**
     * Averages the two finder-centre distances in modules and adds 7, because each outer finder
     * centre sits 3.5 modules from the symbol edge. QR dimensions are 17 + 4 × version, so they
     * are 1 mod 4: a remainder of 0 rounds up, 2 rounds down, 1 stays and 3 is rejected. Example:
     * 22 and 23 modules average to 22 by integer division; adding 7 gives 29, remainder 1, which
     * is version 3.
     */
    public static int estimateDimension(ResultPoint resultPoint, ResultPoint resultPoint2, ResultPoint resultPoint3, float moduleSize) throws NotFoundException {
        int round = ((ArrayMath.round(ResultPoint.distance(resultPoint, resultPoint2) / moduleSize) + ArrayMath.round(ResultPoint.distance(resultPoint, resultPoint3) / moduleSize)) / 2) + 7;
        int remainder = round & 3;
        if (remainder != 0) {
            if (remainder != 2) {
                if (remainder != 3) {
                    return round;
                }
                throw NotFoundException.getInstance();
            }
            return round - 1;
        }
        return round + 1;
    }

    public static PerspectiveTransform2 createProjectionTransform(ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint alignment, int dimension) {
        // f is the centre of a far finder pattern in module units, 3.5 in from the edge. An
        // alignment centre sits 3 modules further in. Without one, the fourth image point is the
        // parallelogram corner topRight + bottomLeft - topLeft.
        float f = dimension - 3.5f;
        float x;
        float y;
        float adjustedDim;

        if (alignment != null) {
            x = alignment.getX();
            y = alignment.getY();
            adjustedDim = f - 3.0f;
        } else {
            x = (bottomLeft.getX() - topLeft.getX()) + topRight.getX();
            y = (bottomLeft.getY() - topLeft.getY()) + topRight.getY();
            adjustedDim = f;
        }

        return PerspectiveTransform2.multiply(3.5f, 3.5f, f, 3.5f, adjustedDim, adjustedDim, 3.5f, f,
                topLeft.getX(), topLeft.getY(), bottomLeft.getX(), bottomLeft.getY(), x, y, topRight.getX(), topRight.getY());
    }

    public static BitMatrix sampleGrid(BitMatrix bitMatrix, PerspectiveTransform2 perspectiveTransform, int dimension) throws NotFoundException {
        // Resamples the image through the transform into a dimension × dimension matrix of
        // modules.
        return ImageTransform.getInstance().transformPath(bitMatrix, dimension, dimension, perspectiveTransform);
    }

    /**
     * Walks a Bresenham line from start toward end and returns the distance to the first white
     * pixel after a black, white, black sequence. Steep lines are walked with x and y swapped, and
     * the coordinates are swapped back for each bitMatrix.get. If the walk ends inside the second
     * black run, it returns the distance to one step past the end; otherwise it returns NaN.
     */
    public final float sizeOfBlackWhiteBlackRun(int startX, int startY, int endX, int endY) {
        boolean notSteep;
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        int error = (-dx) / 2;
        int stepX = startX < endX ? 1 : -1;
        int stepY = startY < endY ? 1 : -1;
        int state = 0;
        int x = startX;
        int y = startY;
        while (true) {
            if (x != endX + stepX) {
                if (steep) {
                    notSteep = false;
                } else {
                    notSteep = true;
                }
                // (state == 1) is compared with the pixel, so states 0 and 2 advance on a white
                // pixel and state 1 on a black one.
                if (state == 1 == bitMatrix.get(notSteep ? x : y, notSteep ? y : x)) {
                    if (state == 2) {
                        // Both points are in the same swapped frame, so the distance equals the
                        // real one.
                        return ArrayMath.distance(x, y, startX, startY);
                    }
                    state++;
                }
                error += dy;
                if (error > 0) {
                    if (y == endY) {
                        break;
                    }
                    y += stepY;
                    error -= dx;
                }
                x += stepX;
            } else {
                break;
            }
        }
        if (state == 2) {
            return ArrayMath.distance(endX + stepX, endY, startX, startY);
        }
        return Float.NaN;
    }

    public final float calculateModuleSize(ResultPoint resultPoint, ResultPoint resultPoint2, ResultPoint resultPoint3) {
        return (calculateModuleSizeBetween(resultPoint, resultPoint2) + calculateModuleSizeBetween(resultPoint, resultPoint3)) / 2.0f;
    }

    /**
     * The two one-way runs together cross the 7-module finder pattern twice, so their sum is
     * divided by 14. When one direction gives NaN, the other alone is divided by 7. If both are
     * NaN, the result stays NaN.
     */
    public final float calculateModuleSizeBetween(ResultPoint resultPoint, ResultPoint resultPoint2) {
        float calculateModuleSizeOneWay = calculateModuleSizeOneWay((int) resultPoint.getX(), (int) resultPoint.getY(), (int) resultPoint2.getX(), (int) resultPoint2.getY());
        float calculateModuleSizeOneWay2 = calculateModuleSizeOneWay((int) resultPoint2.getX(), (int) resultPoint2.getY(), (int) resultPoint.getX(), (int) resultPoint.getY());
        if (Float.isNaN(calculateModuleSizeOneWay)) {
            return calculateModuleSizeOneWay2 / 7.0f;
        }
        if (Float.isNaN(calculateModuleSizeOneWay2)) {
            return calculateModuleSizeOneWay / 7.0f;
        }
        return (calculateModuleSizeOneWay + calculateModuleSizeOneWay2) / 14.0f;
    }

    public final float calculateModuleSizeOneWay(int fromX, int fromY, int toX, int toY) {
        float sizeOfBlackWhiteBlackRun = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);
        // Also measure in the opposite direction, scaled back to stay inside the image
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        // Example: from x 10 toward x 40, the mirrored end is -20, so scale is 10 / 30 and the end
        // is clipped to 0.
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= this.bitMatrix.getWidth()) {
            scale = (float) (this.bitMatrix.getWidth() - 1 - fromX) / (otherToX - fromX);
            otherToX = this.bitMatrix.getWidth() - 1;
        } else {
            scale = 1.0f;
        }
        float fromYFloat = fromY;
        // The y end is mirrored with the x scale applied, then clipped to 0 or height - 1 with its
        // own scale. That scale also shortens the x end of the second run.
        int projectedY = (int) (fromYFloat - (toY - fromY) * scale);
        float scaleY;
        if (projectedY < 0) {
            scaleY = fromYFloat / (fromY - projectedY);
        } else if (projectedY >= this.bitMatrix.getHeight()) {
            scaleY = (float) (this.bitMatrix.getHeight() - 1 - fromY) / (projectedY - fromY);
            otherToY = this.bitMatrix.getHeight() - 1;
        } else {
            otherToY = projectedY;
            scaleY = 1.0f;
        }
        // The start pixel is counted by both runs, hence the 1 subtracted; a NaN from either run
        // makes the sum NaN.
        return sizeOfBlackWhiteBlackRun + sizeOfBlackWhiteBlackRun(fromX, fromY, (int) (fromX + (otherToX - fromX) * scaleY), otherToY) - 1.0f;
    }

    /**
     * Searches a square reaching allowanceFactor module sizes each way from the estimate, clipped
     * to the image. The clipped box must span at least 3 module sizes in each direction, or
     * NotFoundException is thrown before AlignmentPatternFinder runs. Example: module size 4 with
     * factor 4 gives an allowance of 16 pixels.
     */
    public final AlignmentPattern findAlignmentInRegion(float overallEstModuleSize, int estAlignmentX, int estAlignmentY, float allowanceFactor) throws NotFoundException {
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(this.bitMatrix.getWidth() - 1, estAlignmentX + allowance);
        if (alignmentAreaRightX - alignmentAreaLeftX >= overallEstModuleSize * 3.0f) {
            int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
            int alignmentAreaBottomY = Math.min(this.bitMatrix.getHeight() - 1, estAlignmentY + allowance);
            if (alignmentAreaBottomY - alignmentAreaTopY >= overallEstModuleSize * 3.0f) {
                return new AlignmentPatternFinder(this.bitMatrix, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX, alignmentAreaBottomY - alignmentAreaTopY, overallEstModuleSize, this.callback).find();
            }
            throw NotFoundException.getInstance();
        }
        throw NotFoundException.getInstance();
    }

    public final HeaderWithItems detect(Map<com.google.youzan.zxing.DecodeHintType, ?> map) throws NotFoundException, LightweightException {
        // A null hint map leaves no callback; the field is overwritten on every detect call.
        this.callback = map == null ? null : (ResultPointCallback) map.get(com.google.youzan.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        return processFinderPatternInfo(new MultiDetector(this.bitMatrix, this.callback).detect(map));
    }

    public final HeaderWithItems processFinderPatternInfo(FinderPatternInfo finderPatternInfo) throws NotFoundException, LightweightException {
        ResultPoint topLeft = finderPatternInfo.getTopLeft();
        ResultPoint bottomLeft = finderPatternInfo.getBottomLeft();
        ResultPoint topRight = finderPatternInfo.getTopRight();
        float calculateModuleSize = calculateModuleSize(topLeft, bottomLeft, topRight);
        // This check also rejects a NaN size, since NaN >= 1 is false.
        if (calculateModuleSize >= 1.0f) {
            int estimateDimension = estimateDimension(topLeft, bottomLeft, topRight, calculateModuleSize);
            // Example: dimension 29 gives version 3, and dimensionForVersion - 7 is the distance
            // between finder centres in modules, 22 here.
            Version versionForNumber = Version.getVersionForNumber((estimateDimension - 17) / 4);
            int dimensionForVersion = versionForNumber.getDimensionForVersion() - 7;
            AlignmentPattern alignmentPattern = null;
            if (versionForNumber.getAlignmentPatternCenters().length > 0) {
                float bottomRightX = (bottomLeft.getX() - topLeft.getX()) + topRight.getX();
                float bottomRightY = (bottomLeft.getY() - topLeft.getY()) + topRight.getY();
                // The alignment centre lies 3 modules in from the far finder-centre corner, so the
                // estimate moves that fraction back toward top-left: 1 - 3/22, about 0.864, for
                // version 3.
                float correctionToTopLeft = 1.0f - (3.0f / dimensionForVersion);
                int estAlignmentX = (int) (topLeft.getX() + ((bottomRightX - topLeft.getX()) * correctionToTopLeft));
                int estAlignmentY = (int) (topLeft.getY() + (correctionToTopLeft * (bottomRightY - topLeft.getY())));
                // Tries windows of 4, 8 and 16 module sizes, and the first hit ends the loop. If
                // all miss, alignmentPattern stays null and the transform uses the parallelogram
                // corner.
                for (int i = 4; i <= 16; i <<= 1) {
                    try {
                        alignmentPattern = findAlignmentInRegion(calculateModuleSize, estAlignmentX, estAlignmentY, i);
                        break;
                    } catch (NotFoundException e) {
                    }
                }
            }
            PerspectiveTransform2 createProjectionTransform = createProjectionTransform(topLeft, bottomLeft, topRight, alignmentPattern, estimateDimension);
            BitMatrix sampleGrid = sampleGrid(this.bitMatrix, createProjectionTransform, estimateDimension);
            // Points are listed top-right, top-left, bottom-left, then the alignment pattern when
            // one was found.
            ResultPoint[] resultPointArr = alignmentPattern == null ? new ResultPoint[]{topRight, topLeft, bottomLeft} : new ResultPoint[]{topRight, topLeft, bottomLeft, alignmentPattern};
            return new HeaderWithItems(sampleGrid, resultPointArr);
        }
        throw NotFoundException.getInstance();
    }
}
