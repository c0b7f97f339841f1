package unnamed;

import android.graphics.RectF;

/**
 * Callback that receives a changed rectangle.
 */
public interface OnRectChangeListener {
    void onRectChanged(RectF rectF);
}
