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
}
