/*
 * item is untyped; the handler casts it to its row's type.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a row of a MutableAdapter list: the row's item, the tapped view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(Object item, View view, int position);
}
