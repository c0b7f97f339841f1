package unnamed;

import android.view.View;

/**
 * Receives a tap on a view together with the tap position.
 */
public interface ViewTapListener {

    /**
     * A view has been tapped
     * @param view View the user tapped
     * @param x where the user tapped from the of the View
     * @param y where the user tapped from the of the View
     */
    void onViewTap(View view, float x, float y);

}
