/*
 * Declares one callback giving how many of spanCount grid columns the item at a position takes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface GridSpanProvider {
   int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int spanCount);
}
