/*
 * Point with a weight and a count of merged samples. merge yields running averages, and isNear
 * tests a candidate against a tolerance.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class WeightedCentroid extends ResultPoint {
    public final int count;
    public final float weight;

    public WeightedCentroid(float x, float y, float weight) {
        // A new centroid starts with a count of 1.
        this(x, y, weight, 1);
    }

    public float getWeight() {
        return this.weight;
    }

    public boolean isNear(float x, float y, float weight) {
        // The first argument acts as the tolerance: y is compared with this y, and weight with
        // this x. Example: at (10, 20), x = 2, y = 21 and weight = 11 give differences of 1 and
        // pass.
        boolean xNear = Math.abs(y - getY()) <= x && Math.abs(weight - getX()) <= x;
        if (!xNear) {
            return false;
        }
        float weightDiff = Math.abs(x - this.weight);
        // x must then differ from the stored weight by at most 1, or by at most the weight itself.
        // Example: a weight of 3 accepts x from 0 to 6.
        return weightDiff <= 1.0f || weightDiff <= this.weight;
    }

    public WeightedCentroid merge(float x, float y, float weight) {
        int newCount = this.count + 1;
        // Averages over count + 1 samples, with y feeding the new x and x feeding the new y.
        // Example: count 1 at (10, 20) merged with x = 22 and y = 12 gives (11, 21).
        return new WeightedCentroid(((getX() * this.count) + y) / newCount, ((getY() * this.count) + x) / newCount, ((this.count * this.weight) + weight) / newCount, newCount);
    }

    public int getCount() {
        return this.count;
    }

    public WeightedCentroid(float x, float y, float weight, int count) {
        super(x, y);
        this.weight = weight;
        this.count = count;
    }
}
