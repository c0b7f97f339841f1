/*
 * Shows a short toast with the message; the Activity and Context overloads behave identically, and
 * the argument's static type picks one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
	public static final void showToast(Activity ac, String message) {
		Toast.makeText(ac, message, Toast.LENGTH_SHORT).show();
	}
	public static final void showToast(Context ac, String message) {
		Toast.makeText(ac, message, Toast.LENGTH_SHORT).show();
	}
}
