/*
 * Hook for supplying a toolbar view. Both the default method and the DefaultImpls helper return
 * null.
 */
package unnamed;

import android.view.View;

public interface ToolBarProvider {
    default View onCreateToolBar() {
        return null;
    }

    final class DefaultImpls {
        public static View onCreateToolBar(ToolBarProvider provider) {
            return null;
        }
    }
}
