/*
 * measure rewrites at most one spec, always in EXACTLY mode, and the caller measures with the
 * rewritten pair. Height is checked first, so when both sides are adjustable the height follows
 * the width. A zero size on the fixed side leaves both specs alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fits a view to an aspect ratio (height over width) while it is measured: the side whose layout
 * size is wrap_content (or 0) follows the other, exactly measured side, paddings left out of the
 * ratio. Without a positive ratio or layout params the specs stay as they are.
 */
public final class MeasureHelper {
    private MeasureHelper() {
    }

    /** The width and height measure specs, rewritten in place by measure. */
    public static final class MeasureSpec {
        public int width;
        public int height;
    }

    public static void measure(MeasureSpec spec, float aspectRatio, ViewGroup.LayoutParams layoutParams,
            int widthPadding, int heightPadding) {
        if (aspectRatio <= 0.0f || layoutParams == null) {
            return;
        }
        if (adjustable(layoutParams.height)) {
            int width = View.MeasureSpec.getSize(spec.width);
            if (width <= 0) {
                return;
            }
            // For width 300, widthPadding 20, ratio 0.5 and heightPadding 10: (300 - 20) * 0.5 +
            // 10 = 150, and the cast drops any fraction.
            int height = (int) ((width - widthPadding) * aspectRatio + heightPadding);
            spec.height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (adjustable(layoutParams.width)) {
            int height = View.MeasureSpec.getSize(spec.height);
            if (height <= 0) {
                return;
            }
            // The inverse: height 150, heightPadding 10, ratio 0.5 and widthPadding 20 give (150 -
            // 10) / 0.5 + 20 = 300.
            int width = (int) ((height - heightPadding) / aspectRatio + widthPadding);
            spec.width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
    }

    private static boolean adjustable(int layoutDimension) {
        return layoutDimension == 0 || layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
