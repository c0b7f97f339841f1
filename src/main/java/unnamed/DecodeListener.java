/*
 * A single callback handed the decoded code's text.
 */
package unnamed;

/** Receives the text of a code the capture fragment decoded. */
public interface DecodeListener {
    void onDecoded(String text);
}
