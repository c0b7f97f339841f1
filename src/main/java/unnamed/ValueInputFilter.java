/*
 * Gives the stepper's rejected value the very same string NumberInputFilter uses for "not set".
 */
package unnamed;

/**
 * What the stepper's filter gives for a rejected value.
 */
public final class ValueInputFilter {
    public static final String INVALID_VALUE = NumberInputFilter.NOT_SET_VALUE;

    private ValueInputFilter() {
    }
}
