/*
 * Builds an Intent for a target and an extra string, or launches one directly from a context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentLauncher {
   Intent createIntent(Context context, String target, String extra);

   void launch(Context context, String target, String extra);
}
