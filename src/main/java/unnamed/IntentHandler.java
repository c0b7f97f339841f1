/*
 * Handles an Intent, given its Context and action, and reports an integer priority.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void handle(Context context, String action, Intent intent);
    int getPriority();
}
