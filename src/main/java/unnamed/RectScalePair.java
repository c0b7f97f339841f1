/*
 * Mutable value object pairing a source and target rectangle with start and end scales. The
 * constructor takes source, target, start scale, end scale, in a different order from the field
 * declarations, and stores the rectangles by reference.
 */
package unnamed;

import android.graphics.RectF;

public class RectScalePair {
    public RectF sourceRect;

    public float startScale;

    public RectF targetRect;

    public float endScale;

    public RectScalePair(RectF sourceRect, RectF targetRect, float startScale, float endScale) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.startScale = startScale;
        this.endScale = endScale;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getEndScale() {
        return endScale;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getStartScale() {
        return startScale;
    }
}
