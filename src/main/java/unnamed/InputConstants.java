/*
 * Exposes NumberInputFilter's unset value under a shared name; the private constructor blocks
 * instances.
 */
package unnamed;

/**
 * What the number input's filter gives for rejected text.
 */
public final class InputConstants {
    public static final String INVALID_INPUT = NumberInputFilter.NOT_SET_VALUE;

    private InputConstants() {
    }
}
