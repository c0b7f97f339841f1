/*
 * Hooks for a dialog: preload with a string, prepare, destroy.
 */
package unnamed;

import android.content.Context;

public interface DialogCallback {
    void preload(Context context, String str);

    void prepare(Context context);

    void destroy();
}
