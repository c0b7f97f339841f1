/*
 * Holds a 3x3 projective matrix and builds the mapping of one quadrilateral onto another.
 * quadToSquare builds the matrix that sends the unit-square corners (0,0), (1,0), (1,1), (0,1) to
 * the four given corners, and squareToQuad returns its adjugate, the reverse mapping up to scale.
 * multiply chains the reverse mapping of the first corners with the forward mapping of the second
 * corners through concat, so the result sends the first quad onto the second. mapPoints applies a
 * matrix in place to interleaved x, y pairs.
 */
package unnamed;

public final class PerspectiveTransform2 {
    public final float m00;
    public final float m01;
    public final float m02;
    public final float m10;
    public final float m11;
    public final float m12;
    public final float m20;
    public final float m21;
    public final float m22;

    /**
     * Arguments come in the order m00, m10, m20, m01, m11, m21, m02, m12, m22: the first three are
     * the coefficients of x, y and 1 in the mapped x numerator, the next three in the y numerator,
     * the last three in the shared denominator.
     */
    public PerspectiveTransform2(float m00, float m10, float m20, float m01, float m11, float m21, float m02, float m12, float m22) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
        this.m20 = m20;
        this.m21 = m21;
        this.m22 = m22;
    }

    public static PerspectiveTransform2 multiply(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p, float y3p) {
        PerspectiveTransform2 source = squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3);
        return quadToSquare(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p).concat(source);
    }

    public static PerspectiveTransform2 squareToQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        return quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3).adjugate();
    }

    public static PerspectiveTransform2 quadToSquare(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // dx3 and dy3 are both zero exactly when corner 0 plus corner 2 equals corner 1 plus
        // corner 3, that is, when the quad is a parallelogram.
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        // Affine case: no perspective terms needed
        if (dx3 == 0.0f && dy3 == 0.0f) {
            // Example: corners (0,0), (2,0), (2,2), (0,2) give dx3 = 0 - 2 + 2 - 0 = 0 and dy3 =
            // 0, so this yields m00 = 2, m11 = 2 and zero offsets, a plain doubling.
            return new PerspectiveTransform2(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // g and h are the perspective terms, solved from two linear equations by Cramer's rule;
        // collinear corners make the denominator zero, and float division then yields infinity or
        // NaN instead of throwing.
        float denominator = dx1 * dy2 - dx2 * dy1;
        float g = (dy2 * dx3 - dx2 * dy3) / denominator;
        float h = (dx1 * dy3 - dx3 * dy1) / denominator;
        return new PerspectiveTransform2(g * x1 + (x1 - x0), h * x3 + (x3 - x0), x0, y1 - y0 + g * y1, y3 - y0 + h * y3, y0, g, h, 1.0f);
    }

    public PerspectiveTransform2 adjugate() {
        // No division by the determinant is needed, because mapPoints divides numerator by
        // denominator and any common scale cancels.
        return new PerspectiveTransform2(this.m11 * this.m22 - this.m12 * this.m21, this.m12 * this.m20 - this.m10 * this.m22, this.m10 * this.m21 - this.m11 * this.m20, this.m02 * this.m21 - this.m01 * this.m22, this.m22 * this.m00 - this.m02 * this.m20, this.m20 * this.m01 - this.m21 * this.m00, this.m01 * this.m12 - this.m02 * this.m11, this.m02 * this.m10 - this.m12 * this.m00, this.m00 * this.m11 - this.m01 * this.m10);
    }

    public void mapPoints(float[] points) {
        int length = points.length;
        float m00 = this.m00;
        float m01 = this.m01;
        float m02 = this.m02;
        float m10 = this.m10;
        float m11 = this.m11;
        float m12 = this.m12;
        float m20 = this.m20;
        float m21 = this.m21;
        float m22 = this.m22;
        // points holds x, y pairs
        for (int i = 0; i < length; i += 2) {
            float x = points[i];
            int yIndex = i + 1;
            float y = points[yIndex];
            // This is the homogeneous w; the two lines below divide by it to project back to the
            // plane.
            float denominator = m02 * x + m12 * y + m22;
            points[i] = (m00 * x + m10 * y + m20) / denominator;
            points[yIndex] = (x * m01 + y * m11 + m21) / denominator;
        }
    }

    public PerspectiveTransform2 concat(PerspectiveTransform2 other) {
        // Computes this times other, so mapping a point through the result applies other first and
        // then this.
        return new PerspectiveTransform2(
                this.m00 * other.m00 + this.m10 * other.m01 + this.m20 * other.m02,
                this.m00 * other.m10 + this.m10 * other.m11 + this.m20 * other.m12,
                this.m00 * other.m20 + this.m10 * other.m21 + this.m20 * other.m22,
                this.m01 * other.m00 + this.m11 * other.m01 + this.m21 * other.m02,
                this.m01 * other.m10 + this.m11 * other.m11 + this.m21 * other.m12,
                this.m21 * other.m22 + (this.m01 * other.m20 + this.m11 * other.m21),
                other.m02 * this.m22 + (other.m00 * this.m02 + other.m01 * this.m12),
                other.m10 * this.m02 + other.m11 * this.m12 + other.m12 * this.m22,
                this.m02 * other.m20 + this.m12 * other.m21 + this.m22 * other.m22);
    }
}
