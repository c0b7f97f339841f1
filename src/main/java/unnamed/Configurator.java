package unnamed;

import android.content.Context;

/**
 * A custom privacy dialog of the login SDK: shows itself and reports the answer to the callback.
 */
public interface Configurator {

    /**
     * Shows the dialog.
     */
    void configure(Context context, PrivacyCallback callback);

}
