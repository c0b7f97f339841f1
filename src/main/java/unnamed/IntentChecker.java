/*
 * A static filter that gives back the intent or null, so callers need only a null check before
 * startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Guards startActivity against intents no app can handle.
 */
public final class IntentChecker {
    private IntentChecker() {
    }

    /**
     * The intent when an activity resolves it, otherwise null.
     */
    public static Intent checkIntent(Intent intent, Context context) {
        if (intent == null || context == null) {
            return null;
        }
        // resolveActivity returns null when the package manager finds no matching activity.
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
