/*
 * ResultPoint carrying an averaged Z value and the number of points merged into it. merge returns
 * a new point whose x, y and Z are running means weighted by pointCount, and isWithin tests a
 * candidate against this point using its first argument as the tolerance.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/**
 * 加权后的点
 */
public final class WeightedPoint extends ResultPoint {

    public final float averageZ;
    public final int pointCount;

    public WeightedPoint(float x, float y, float averageZ) {
        this(x, y, averageZ, 1);
    }

    public WeightedPoint(float x, float y, float averageZ, int pointCount) {
        super(x, y);
        this.averageZ = averageZ;
        this.pointCount = pointCount;
    }

    public float getAverageZ() {
        return averageZ;
    }

    public int getPointCount() {
        return pointCount;
    }

    /**
     * Parameter y is the tolerance; z is compared with this point's Y and averages with its X.
     */
    public boolean isWithin(float y, float z, float averages) {
        float distance = Math.abs(z - this.getY());
        // both coordinates within the tolerance, and the tolerance close to averageZ
        return distance <= y && Math.abs(averages - this.getX()) <= y
                &&
                (Math.abs(y - averageZ) <= 1.0f || Math.abs(y - averageZ) <= averageZ);
    }

    /**
     * Arguments come y before x. Example: point (10, 20), Z 4, count 1, merged with cy 22, cx 14,
     * Z 6, gives (12, 21), Z 5, count 2.
     */
    public WeightedPoint merge(float cy, float cx, float averageZ) {
        int newPointCount = pointCount + 1;
        float pointTotalX = getX() * pointCount + cx;
        float pointTotalY = getY() * pointCount + cy;
        float averageTotalZ = this.averageZ * pointCount + averageZ;
        return new WeightedPoint(
                pointTotalX / newPointCount, pointTotalY / newPointCount, averageTotalZ / newPointCount, newPointCount);
    }
}
