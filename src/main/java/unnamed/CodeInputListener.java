/*
 * Callback pair for the code keyboard: typed text, or a raw key code.
 */
package unnamed;

/**
 * Told about the keys of the verification-code keyboard: a typed character, or a key code such
 * as KEYCODE_DEL.
 */
public interface CodeInputListener {
    void onTextInput(String text);

    void onKeyPressed(int keyCode);
}
