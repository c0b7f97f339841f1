/*
 * One callback per change, carrying the item's view and its position in the list.
 */
package unnamed;

import android.view.View;

/** Told by RecyclerViewTracker when an item of the list shows (true) or no longer shows (false). */
public interface ItemExposureListener {
    void onExposure(View view, boolean isExposure, int position);
}
