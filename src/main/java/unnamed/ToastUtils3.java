/*
 * Routes short text messages either to a toast or, when a log callback is available, to that
 * callback's info or error log.
 */
package unnamed;

public final class ToastUtils3 {

    private static final int TOAST_SHORT = 0;
    private static final int TOAST_LONG = 1;

    public static final ToastUtils3 instance = new ToastUtils3();
    /**
     * Fetched once when the class loads and may be null, in which case every message falls back to
     * a toast.
     */
    public static final DialogController messageSink;

    static {
        messageSink = SessionHolder2.INSTANCE.getImageConfig();
    }

    /**
     * Bit value 2 in flags forces a short length, replacing the length argument even when it is
     * not null.
     */
    public static void showMessageDefault(ToastUtils3 instance, String text, Integer length, int flags, Object obj) {
        if ((flags & 2) != 0) {
            length = TOAST_SHORT;
        }
        instance.showMessage(text, length);
    }

    public final void showMessage(String text, Integer length) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");

        DialogController controller = messageSink;
        LogCallback callback = controller != null ? controller.getLogCallback() : null;

        if (callback == null) {
            ToastHelper.INSTANCE.showToast(AppHolder.getApplication(), text, length);
            return;
        }

        // Only an explicit short length logs as info; a long length or a null length logs as an
        // error.
        if (length != null && length == TOAST_SHORT) {
            callback = controller.getLogCallback();
            if (callback != null) {
                callback.logInfo(text);
            }
        } else {
            callback = controller.getLogCallback();
            if (callback != null) {
                callback.logError(text);
            }
        }
    }

    public final void showLongMessage(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        showMessage(text, TOAST_LONG);
    }
}
