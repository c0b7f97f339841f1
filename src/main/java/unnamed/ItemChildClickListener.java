/*
 * Callback taking an int, a data object, the clicked view and a position.
 */
package unnamed;

import android.view.View;

public interface ItemChildClickListener {
    void onItemChildClick(int i, Object data, View view, int position);
}
