/*
 * Shows text messages through one Toast kept in a static field. The toast is reused, so a new
 * message replaces the text of the current one instead of stacking toasts.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    /**
     * 当前显示的toast
     */
    public static Toast currentToast = null;

    public static final ToastHelper INSTANCE = new ToastHelper();

    /**
     * 复用同一个 Toast 显示文本，duration 为空时使用 0
     */
    public void showToast(Context context, String msg, Integer duration) {
        if (currentToast == null) {
            // A null duration becomes 0, which is Toast.LENGTH_SHORT. The context and duration
            // apply only here, on first creation; later calls keep both and change only the text.
            currentToast = Toast.makeText(context, msg, duration != null ? duration.intValue() : 0);
        } else if (currentToast != null) {
            currentToast.setText(msg);
        }


        if (currentToast != null) {
            currentToast.show();
        }
    }
}
