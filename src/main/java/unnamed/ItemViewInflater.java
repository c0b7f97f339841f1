/*
 * A single static helper for list item views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout for a list, sized by the list but not attached to it.
 */
public final class ItemViewInflater {
    private ItemViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // view, which the list does itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
