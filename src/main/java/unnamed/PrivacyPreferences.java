/*
 * Reads and writes one boolean, "app_privacy_accept" in the private "app_privacy" file, and a
 * missing value counts as not agreed. Storing true also calls AppInitializer.continueStart().
 * requestAgreement only shows PrivacyDialog under the tag "app_privacy_dialog".
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.privacy.dialog.PrivacyDialog;

/**
 * The user's answer to the privacy agreement, kept in the "app_privacy" preferences (the key the
 * login SDK's privacy dialog writes too), and the way to ask for it.
 */
public final class PrivacyPreferences {
    public static final PrivacyPreferences INSTANCE = new PrivacyPreferences();

    public final boolean hasAgreed(Context context) {
        return context.getSharedPreferences("app_privacy", Context.MODE_PRIVATE).getBoolean("app_privacy_accept", false);
    }

    /**
     * Stores the answer; an acceptance starts the app's start-up tasks if they haven't started.
     */
    public final void setPrivacyAgreed(Context context, boolean agreed) {
        // apply() writes in the background, but hasAgreed reads the new value at once.
        context.getSharedPreferences("app_privacy", Context.MODE_PRIVATE).edit().putBoolean("app_privacy_accept", agreed).apply();
        if (agreed) {
            AppInitializer.INSTANCE.continueStart();
        }
    }

    /**
     * Shows the agreement dialog; its buttons store the answer.
     */
    public final void requestAgreement(FragmentActivity activity) {
        PrivacyDialog.Companion.newInstance().show(activity.getSupportFragmentManager(), "app_privacy_dialog");
    }
}
