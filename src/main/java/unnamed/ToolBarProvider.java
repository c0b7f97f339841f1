package unnamed;

import android.view.View;

public interface ToolBarProvider {
    View onCreateToolBar();

    /**
     * The default body always returns null, whatever the provider.
     */
    final class DefaultImpls {
        public static View onCreateToolBar(ToolBarProvider provider) {
            return null;
        }
    }
}
