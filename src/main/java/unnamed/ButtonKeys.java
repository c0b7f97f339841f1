/*
 * Holds the three keys as fixed strings behind one shared instance; the private constructor keeps
 * INSTANCE the only one.
 */
package unnamed;

/**
 * The click signs of a message dialog's three default buttons; a click is routed to the confirm,
 * neutral or cancel listener by comparing the button's sign with these.
 */
public final class ButtonKeys {
    public static final ButtonKeys INSTANCE = new ButtonKeys();

    private ButtonKeys() {
    }

    public final String getConfirmKey() {
        return "confirm";
    }

    public final String getCancelKey() {
        return "cancel";
    }

    public final String getNeutralKey() {
        return "neutral";
    }
}
