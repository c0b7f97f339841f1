/*
 * Zeroes the top and bottom margins of the given params, leaving left and right unchanged; null is
 * ignored.
 */
package unnamed;

import android.view.ViewGroup;

public class LayoutMargins {
    public static void clearMargins(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
        }
    }
}
