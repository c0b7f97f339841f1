/*
 * Item holder wrapping one View; it only passes the view to BaseItemHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ViewItemHolder extends BaseItemHolder implements ItemHolder {

    public ViewItemHolder(View itemView) {
        super(itemView);
    }
}
