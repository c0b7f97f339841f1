/*
 * Only StaggeredGridLayoutManager params are changed; with any other params, or none, the holder
 * is left as it is.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lays a new footer row across the whole width of a staggered grid (grids get that from the
 * adapter's span lookup; linear lists need nothing).
 */
public final class FooterBinder {
    public static void attach(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
