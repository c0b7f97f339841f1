/*
 * Singleton that passes a privacy-consent decision to one registered listener and saves
 * acceptance. savePrivacyAccepted notifies the listener and, only on acceptance, writes
 * app_privacy_accept=true to the app_privacy preferences. notifyResult clears the listener after
 * every call, so each registration gets at most one callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;

import com.zendador.mobile.loginconfig.privacy.dialog.PrivacyDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyManager {
    /**
     * Static and shared by all callers; null when nothing is registered or after a result was
     * delivered.
     */
    public static PrivacyListener listener;
    public static final PrivacyManager INSTANCE;

    public final void savePrivacyAccepted(Context context, boolean accepted) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (accepted == true) {
            // The listener runs before the flag is put, so reading app_privacy_accept inside
            // onAccepted still gives the earlier value.
            this.notifyResult(true);
            SharedPreferences preferences = context.getSharedPreferences("app_privacy", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("app_privacy_accept", true);
            editor.apply();
        } else {
            // Rejection writes nothing, so an earlier saved acceptance stays in place.
            this.notifyResult(false);
        }

    }

    public final void notifyResult(boolean isAccepted) {
        if (isAccepted == true) {
            PrivacyListener current = listener;
            if (current != null) {
                current.onAccepted();
            }
        } else {
            PrivacyListener current = listener;
            if (current != null) {
                current.onRejected();
            }
        }

        // Cleared whether or not a listener was set; a later decision reaches no one until
        // setListener is called again.
        listener = null;
    }

    public final void setListener(PrivacyListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        PrivacyManager.listener = listener;
    }

    public final void showPrivacyDialog(FragmentActivity activity, String title, SpannableStringBuilder content) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        PrivacyDialog dialog = PrivacyDialog.PrivacyDialogFactory.newInstance(title, content);
        // The tag names the dialog fragment in the activity's support fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "app_privacy_dialog");
    }

    static {
        PrivacyManager instance = new PrivacyManager();
        INSTANCE = instance;
    }
}
