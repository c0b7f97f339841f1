/*
 * Factory2 of Integer whose get boxes a fresh TransportDefaults.getDefaultPriority() result on
 * each call, with one shared instance kept in the nested Holder class.
 */
package unnamed;

/**
 * Supplies {@link TransportDefaults#getDefaultPriority()} as an {@link Integer}.
 */
public final class IntegerSupplier implements Factory2<Integer> {

    /**
     * Returns the shared instance.
     */
    public static IntegerSupplier getInstance() {
        return Holder.getInstance();
    }

    public static int nextValue() {
        return TransportDefaults.getDefaultPriority();
    }

    @Override public Integer get() {
        return nextValue();
    }

    /**
     * The shared instance is created when Holder is first initialized, that is, on the first
     * getInstance call.
     */
    public static final class Holder {
        public static final IntegerSupplier instance = new IntegerSupplier();

        public static IntegerSupplier getInstance() {
            return instance;
        }
    }
}
