package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog action that starts the prepared intent from the referenced activity, then closes the
 * dialog.
 */
public final class OpenIntentListener implements DialogClickListener {
    public final MutableRef<Activity> ref;
    public final Intent intent;

    public OpenIntentListener(MutableRef<Activity> ref, Intent intent) {
        this.ref = ref;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
        // Expects ref.element to be non-null, which showOpenAppDialog makes sure of before
        // building the dialog.
        ref.element.startActivity(intent);
        dialogInterface.dismiss();
    }
}
