package unnamed;

/**
 * Defaults to cancelable, while a touch outside does not cancel. The texts start null.
 */
public final class DialogConfig {
    public String cancelText;
    public String confirmText;
    public String message;
    public String title;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = false;

    // ---- app-wide settings of the wantui dialogs (BaseDialog) ----

    /** Told when any wantui dialog starts showing, has its view and is dismissed. */
    public static LifecycleListener lifecycleListener;
    /** A dialog theme for all wantui dialogs; 0 keeps each dialog's own. */
    public static int themeResId;
    /** Whether wantui dialogs that do not say otherwise can be cancelled. */
    public static boolean isCancelable = true;
    public static int titleStyle;
    public static int messageStyle;
    public static int buttonStyle;
    public static int customButtonStyle;
    public static int backgroundStyle;

    public interface LifecycleListener {
        void onCancel(com.youzan.wantui.dialog.utils.BaseDialog dialog);

        void onShow(com.youzan.wantui.dialog.utils.BaseDialog dialog);

        void onViewCreated(com.youzan.wantui.dialog.utils.BaseDialog dialog);
    }
}
