package unnamed;

import android.graphics.RectF;

/**
 * Utility functions for {@link RectF}
 */
public class RectFUtils {

    public static float[] center(RectF rect) {
        return new float[] { rect.centerX(), rect.centerY() };
    }

    /**
     * Corners as x,y pairs: top-left, top-right, bottom-right, bottom-left.
     */
    public static float[] toPointArray(RectF rect) {
        float[] corners = new float[8];

        corners[0] = rect.left;
        corners[1] = rect.top;
        corners[2] = rect.right;
        corners[3] = rect.top;
        corners[4] = rect.right;
        corners[5] = rect.bottom;
        corners[6] = rect.left;
        corners[7] = rect.bottom;
        return corners;
    }

    /**
     * @param points should be a rectangle
     * @return lengths of two sides of the rectangle. result[0] is the length of the top and bottom
     * sides.
     */
    public static float[] edgeLengths(float[] points) {
        return new float[] {
                (float) Math.sqrt(Math.pow(points[0] - points[2], 2) + Math.pow(points[1] - points[3], 2)),
                (float) Math.sqrt(Math.pow(points[2] - points[4], 2) + Math.pow(points[3] - points[5], 2)) };
    }

    /**
     * Calculate the bounding rectangle for all the points. Note that points are
     * rounded to one decimal place.
     *
     * @param points The points to find the bounding rect of.
     * @return The bounding rect.
     */
    public static RectF boundingRect(float[] points) {
        RectF maximums = new RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10) / 10f;
            float y = Math.round(points[i] * 10) / 10f;
            maximums.left = x < maximums.left ? x : maximums.left;
            maximums.top = y < maximums.top ? y : maximums.top;
            maximums.right = x > maximums.right ? x : maximums.right;
            maximums.bottom = y > maximums.bottom ? y : maximums.bottom;
        }
        maximums.sort();
        return maximums;
    }

}
