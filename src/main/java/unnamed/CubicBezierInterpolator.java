/*
 * Passes the two control points straight to PathInterpolator, which builds the curve and maps
 * input time to progress.
 */
package unnamed;

import android.view.animation.PathInterpolator;

/**
 * The timing curve of a cubic Bézier from (0,0) to (1,1) with the control points (x1,y1) and
 * (x2,y2), as CSS cubic-bezier.
 */
public class CubicBezierInterpolator extends PathInterpolator {
    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
