/*
 * A process-wide singleton holding one flag. The flag is false until setCloseButtonEnabled(true)
 * is called, and the private constructor keeps INSTANCE the only copy.
 */
package unnamed;

/**
 * App-wide dialog settings. The close image of icon dialogs shows only when it is enabled here.
 */
public final class DialogSettings {
    public static final DialogSettings INSTANCE = new DialogSettings();

    private boolean closeButtonEnabled;

    private DialogSettings() {
    }

    public final boolean isCloseButtonEnabled() {
        return closeButtonEnabled;
    }

    public final void setCloseButtonEnabled(boolean enabled) {
        this.closeButtonEnabled = enabled;
    }
}
