/*
 * Answers two separate visibility questions about a view: visible and hidden.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityChecker {
    boolean isVisible(View view);

    boolean isHidden(View view);
}
