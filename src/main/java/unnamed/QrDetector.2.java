package unnamed;

import java.util.Map;

/**
 * Finds a QR symbol in a binarized image and samples it into a square module grid. The callback
 * set by detect is passed on to the alignment search.
 */
public class QrDetector {
    public PointCallback resultPointCallback;
    public final BitMatrix image;

    public QrDetector(BitMatrix bitMatrix) {
        this.image = bitMatrix;
    }

    // Estimates the symbol dimension and snaps it to a valid size (4k + 1).
    public static int calculateDimension(Point2 topLeft, Point2 topRight, Point2 bottomLeft, float moduleSize) throws ScanException {
        int round = MathUtil.round(Point2.distance(topLeft, topRight) / moduleSize);
        int round2 = MathUtil.round(Point2.distance(topLeft, bottomLeft) / moduleSize);
        // Finder centers sit 3.5 modules in from each edge, so the center-to-center span is the
        // dimension minus 7. For example, runs of 20 and 22 modules average to 21, adding 7 gives
        // 28, and 28 & 3 = 0 snaps it up to 29.
        int dimension = (round + round2) / 2 + 7;
        int remainder = dimension & 3;
        if (remainder == 0) {
            dimension++;
        } else if (remainder == 2) {
            dimension--;
        } else if (remainder == 3) {
            // A size of the form 4k + 3 is two away from both neighbouring valid sizes, so neither
            // can be chosen.
            throw ScanException.getInstance();
        }
        return dimension;
    }

    public static Transform createTransform(Point2 topLeft, Point2 topRight, Point2 bottomLeft, Point2 alignmentPattern, int dimension) {
        float sourceBottomRight;
        float bottomRightX;
        float bottomRightY;
        // These are the module-space finder centers, 3.5 modules from the edges. For 25 modules
        // they are 3.5 and 21.5.
        float dimMinusThree = ((float) dimension) - 3.5f;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            // The alignment center lies 3 modules further in than the finder-center corner, for
            // example 18.5 for 25 modules.
            sourceBottomRight = dimMinusThree - 3.0f;
        } else {
            // Without an alignment point, the fourth corner is the parallelogram completion
            // topRight - topLeft + bottomLeft.
            bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            sourceBottomRight = dimMinusThree;
        }
        // Source and destination corners must be given in the same order: top-left, top-right,
        // bottom-right, bottom-left.
        return Transform.mapQuadrilateral(3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight, sourceBottomRight, 3.5f, dimMinusThree, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRightX, bottomRightY, bottomLeft.getX(), bottomLeft.getY());
    }

    public static BitMatrix sampleGrid(BitMatrix bitMatrix, Transform transform, int dimension) throws ScanException {
        return GridSampler.getInstance().sampleGrid(bitMatrix, dimension, dimension, transform);
    }

    // Walks a Bresenham line and measures the length of a black-white-black run.
    public final float transitionDistance(int fromX, int fromY, int toX, int toY) {
        // For steep lines the axes are swapped so the loop always steps one pixel along the longer
        // axis. realX and realY swap them back before each image read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int abs = Math.abs(endX - startX);
        int abs2 = Math.abs(endY - startY);
        int error = (-abs) / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;
        int xLimit = endX + xStep;
        int state = 0;
        int y = startY;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // State 0 waits for white, state 1 for black and state 2 for white again. The third
            // change ends the run.
            boolean lookingForBlack = state == 1;
            if (lookingForBlack == this.image.get(realX, realY)) {
                if (state == 2) {
                    return MathUtil.intDistance(x, y, startX, startY);
                }
                state++;
            }
            error += abs2;
            if (error > 0) {
                // This keeps y from stepping past the end point.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= abs;
            }
        }
        // Reaching the end inside the last black run counts the run to the end point. Fewer than
        // two changes gives NaN.
        if (state == 2) {
            return MathUtil.intDistance(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    public final float averageDistance(Point2 topLeft, Point2 topRight, Point2 bottomLeft) {
        return (distance(topLeft, topRight) + distance(topLeft, bottomLeft)) / 2.0f;
    }

    public final float distance(Point2 from, Point2 to) {
        float sizeOfBlackWhiteBlackRunBothWays = sizeOfBlackWhiteBlackRunBothWays((int) from.getX(), (int) from.getY(), (int) to.getX(), (int) to.getY());
        float sizeOfBlackWhiteBlackRunBothWays2 = sizeOfBlackWhiteBlackRunBothWays((int) to.getX(), (int) to.getY(), (int) from.getX(), (int) from.getY());
        // Each two-way run covers about 7 modules, so dividing by 7, or by 14 for two runs, gives
        // one module size. A NaN side is dropped, and if both sides are NaN the result is NaN.
        if (Float.isNaN(sizeOfBlackWhiteBlackRunBothWays)) {
            return sizeOfBlackWhiteBlackRunBothWays2 / 7.0f;
        }
        return Float.isNaN(sizeOfBlackWhiteBlackRunBothWays2) ? sizeOfBlackWhiteBlackRunBothWays / 7.0f : (sizeOfBlackWhiteBlackRunBothWays + sizeOfBlackWhiteBlackRunBothWays2) / 14.0f;
    }

    public final AlignmentResult findAlignmentIn(float moduleSize, int left, int top, float allowanceFactor) throws ScanException {
        AlignmentFinder alignmentFinder;
        // This is the half-width of the search box in pixels. Factor 4 with 5-pixel modules gives
        // 20.
        int alignmentL12 = (int) (allowanceFactor * moduleSize);
        int alignmentLeft = Math.max(0, left - alignmentL12);
        int alignmentRigth = Math.min(image.getWidth() - 1, left + alignmentL12);
        // After clipping to the image, a box narrower than 3 modules is rejected.
        if ((alignmentRigth - alignmentLeft) < (3 * moduleSize)) {
            throw ScanException.getInstance();
        } else {
            int alignmentTop;
            alignmentTop = Math.max(0, top - alignmentL12);
            // From here on alignmentL12 holds the bottom bound, not the half-width.
            alignmentL12 = Math.min(image.getHeight() - 1, top + alignmentL12);
            if ((alignmentL12 - alignmentTop) < (3 * moduleSize)) {
                throw ScanException.getInstance();
            } else {
                alignmentFinder = new AlignmentFinder(image, alignmentLeft, alignmentTop, alignmentRigth - alignmentLeft, alignmentL12 - alignmentTop, moduleSize, resultPointCallback);
                return alignmentFinder.find();
            }
        }
    }

    public final DetectionResult detect(Map<DecodeHint, ?> map) throws ScanException, FormatException {
        // A null hint map leaves the callback null.
        this.resultPointCallback = map == null ? null : (PointCallback) map.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
        return processDetection(new Detector(this.image, this.resultPointCallback).detect(map));
    }

    /**
     * <p>Detects a QR Code from the located finder patterns.</p>
     *
     * @param info the located finder patterns
     * @return {@link DetectionResult} encapsulating results of detecting a QR Code
     * @throws ScanException if QR Code cannot be found
     * @throws FormatException if a QR Code cannot be decoded
     */
    public final DetectionResult processDetection(DetectionData info) throws ScanException, FormatException {
        Point2 topLeft =
                info.getTopLeft();
        Point2 topRight = info.getTopRight();
        Point2 bottomLeft = info.getBottomLeft();
        float moduleSize = averageDistance(topLeft, topRight, bottomLeft);
        // Estimates below one pixel per module are rejected.
        if (moduleSize < 1.0f) {
            throw ScanException.getInstance();
        }
        int dimension = calculateDimension(topLeft, topRight, bottomLeft, moduleSize);
        Version versionForDimension = Version.getVersionForDimension(dimension);
        // This is the distance between finder centers, in modules.
        int dimension2 = versionForDimension.getDimension() - 7;
        AlignmentResult alignmentResult = null;
        if (versionForDimension.getAlignmentPatternCenters().length > 0) {
            float x = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            float y = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            // This fraction of the way from top-left toward the estimated corner stops 3 modules
            // short, where the alignment center lies. Dimension 25 gives 1 - 3/18, about 0.833.
            float f = 1.0f - (3.0f / ((float) dimension2));
            int x2 = (int) (topLeft.getX() + ((x - topLeft.getX()) * f));
            int y2 = (int) (topLeft.getY() + (f * (y - topLeft.getY())));
            // Allowances of 4, 8 and 16 modules are tried in turn. If all fail, alignmentResult
            // stays null and the transform uses the parallelogram corner.
            for (int i = 4; i <= 16; i <<= 1) {
                try {
                    alignmentResult = findAlignmentIn(moduleSize, x2, y2, (float) i);
                    break;
                } catch (ScanException e) {
                    // retry with a larger search area
                }
            }
        }
        // Result points are ordered bottom-left, top-left, top-right, followed by the alignment
        // point when one was found.
        return new DetectionResult(sampleGrid(this.image, createTransform(topLeft, topRight, bottomLeft, alignmentResult, dimension), dimension), alignmentResult == null ? new Point2[]{bottomLeft, topLeft, topRight} : new Point2[]{bottomLeft, topLeft, topRight, alignmentResult});
    }

    public final float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float transitionDistance = transitionDistance(fromX, fromY, toX, toY);
        // The end point is mirrored through the start to measure the opposite direction.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        // A mirrored x outside the image shortens the vector by scale so that x lands on the edge.
        // For example, fromX 10 and toX 40 give -20 and a scale of 10/30, so x becomes 0. y is
        // shortened by the same factor.
        if (otherToX < 0) {
            scale = ((float) fromX) / ((float) (fromX - otherToX));
            otherToX = 0;
        } else if (otherToX >= this.image.getWidth()) {
            scale = ((float) (this.image.getWidth() - 1 - fromX)) / ((float) (otherToX - fromX));
            otherToX = this.image.getWidth() - 1;
        } else {
            scale = 1.0f;
        }
        float startY = (float) fromY;
        int scaledY = (int) (startY - ((float) (toY - fromY)) * scale);
        float scaleY;
        // A y outside the image scales x again by scaleY, which keeps the direction. Below zero,
        // the end y stays 0.
        if (scaledY < 0) {
            scaleY = startY / ((float) (fromY - scaledY));
        } else if (scaledY >= this.image.getHeight()) {
            scaleY = ((float) (this.image.getHeight() - 1 - fromY)) / ((float) (scaledY - fromY));
            otherToY = this.image.getHeight() - 1;
        } else {
            otherToY = scaledY;
            scaleY = 1.0f;
        }
        // The start pixel is counted in both runs, so one is subtracted.
        return (transitionDistance + transitionDistance(fromX, fromY, (int) (fromX + ((float) (otherToX - fromX)) * scaleY), otherToY)) - 1.0f;
    }
}
