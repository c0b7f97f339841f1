/*
 * The letter arrives as a String, one entry of the side bar.
 */
package unnamed;

/**
 * Hears the letter under the finger on the country list's side bar.
 */
public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String letter);
}
