/*
 * Re-exports NumberInputFilter's not-set marker under two names; both hold the same value.
 */
package unnamed;

/**
 * Markers of the wantui amount inputs: what their filter gives for rejected text.
 */
public final class Constants {
    public static final String EMPTY_VALUE = NumberInputFilter.NOT_SET_VALUE;
    public static final String NEGATIVE_MAX_VALUE = NumberInputFilter.NOT_SET_VALUE;

    private Constants() {
    }
}
