/*
 * A single method; the implementing page receives the raw pasted address text.
 */
package unnamed;

/**
 * The page behind an address form: it sends the text pasted into the form to the address parser,
 * and gives the parsed address back to the form.
 */
public interface ParseAddressListener {
    void parseAddress(String address);
}
