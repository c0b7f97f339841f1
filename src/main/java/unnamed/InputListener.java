package unnamed;

import com.youzan.wantui.widget.keyboard.KeyboardView;

/**
 * Told about the wantui keyboards' keys and value. Every callback has a default (accept the
 * change, do nothing), so a listener overrides only what it handles.
 */
public interface InputListener {

    default boolean onKeyboardShow(KeyboardView keyboardView) {
        return false;
    }

    default boolean onKeyPress(String singleInput, String totalInput) {
        return true;
    }

    default void onClear() {
    }

    default void onDelete(String input) {
    }

    default void onHide() {
    }

    /** The value is about to change; false keeps the old value. */
    default boolean onValueChange(String oldValue, String newValue) {
        return true;
    }

    /** As onValueChange, for the weight keyboard. */
    default boolean canChange(String oldValue, String newValue) {
        return true;
    }

    /** The custom key was tapped; true when handled, so the keyboard does nothing more. */
    default boolean onCustomClick(android.view.View keyboard) {
        return false;
    }

    default void onConfirm(String value) {
    }

    default void onClose() {
    }

    default void onFirstAction(android.view.View keyboard) {
    }

    default void onSecondAction(android.view.View keyboard) {
    }

    default void onCharInput(String text) {
    }

    /** The shown text is about to change; false keeps the old text. */
    default boolean onTextChanged(String oldText, String newText) {
        return true;
    }

    default void onScanClick() {
    }

    /**
     * Default bodies: onKeyboardShow returns false, and onClear and onHide do nothing.
     */
    final class Defaults {

        public static boolean onKeyboardShow(InputListener listener, KeyboardView keyboardView) {
            return false;
        }

        public static void onClear(InputListener l) {
        }

        public static void onHide(InputListener l) {
        }

    }
}
