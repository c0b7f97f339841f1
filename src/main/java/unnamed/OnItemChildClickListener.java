/*
 * data is untyped; each action's handler casts it to what that action carries.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a view inside a list row: which of the row's actions it is, the data that action
 * carries, the view tapped and the row's position.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(int action, Object data, View view, int position);
}
