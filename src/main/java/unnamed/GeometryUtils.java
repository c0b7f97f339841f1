/*
 * Distances are worked out in double and narrowed to float only at the end.
 */
package unnamed;

/**
 * 跟几何相关的常用运算
 */
public final class GeometryUtils {
    public static float floatDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static float intDistance(int x1, int y1, int x2, int y2) {
        double dX = x1 - x2;
        double dY = y1 - y2;
        return (float) Math.sqrt((dX * dX) + (dY * dY));
    }

    public static int round(float f) {
        // Rounds half away from zero: 2.5 becomes 3.0, cast to 3; -2.5 becomes -3.0, cast to -3.
        return (int) ((f < 0.0f ? -0.5f : 0.5f) + f);
    }
}
