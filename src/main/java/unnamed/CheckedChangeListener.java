/*
 * Callback that receives the CompoundButton and an int checked resource id.
 */
package unnamed;

import android.widget.CompoundButton;

public interface CheckedChangeListener {
    void onCheckedChanged(CompoundButton compoundButton, int checkedResId);
}
