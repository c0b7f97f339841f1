/*
 * Dialog button handler that starts the stored intent from the activity in the shared reference,
 * then dismisses the dialog. The activity is read when the button is clicked, not when the
 * listener is built.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Ref;

public final class OpenIntentListener implements ButtonListener {
    public final Ref.ObjectRef<Activity> ref;
    public final Intent intent;

    public OpenIntentListener(Ref.ObjectRef<Activity> ref, Intent intent) {
        this.ref = ref;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
        ref.element.startActivity(intent);
        dialogInterface.dismiss();
    }
}
