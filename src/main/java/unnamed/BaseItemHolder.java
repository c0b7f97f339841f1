/*
 * Holds one item's view, set once at construction and never replaced.
 */
package unnamed;

import android.view.View;

/**
 * Base of the item holders: keeps the view of one item.
 */
public class BaseItemHolder {
    public final View itemView;

    public BaseItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
