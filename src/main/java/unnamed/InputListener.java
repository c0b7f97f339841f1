package unnamed;

import com.youzan.wantui.widget.keyboard.KeyboardView;

public interface InputListener {

    boolean onKeyboardShow(KeyboardView keyboardView);

    boolean onKeyPress(String singleInput, String totalInput);

    void onClear();

    void onDelete(String input);

    void onHide();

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
