package unnamed;

import android.view.View;

/**
 * Callback for a tap on a view, with coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
