package unnamed;

/**
 * Returns the response unchanged as a byte array. Any other type throws ClassCastException.
 */
public final class ByteArrayCast2 implements ResponseConverter {
    public static final ResponseConverter INSTANCE = new ByteArrayCast2();

    @Override
    public final Object apply(Object type) {
        return (byte[]) type;
    }
}
