package unnamed;

/**
 * Casts the payload to a byte array.
 */
public final class ByteArrayCast implements ResponseConverter {

    public static final ResponseConverter instance = new ByteArrayCast();

    @Override
    public final Object apply(Object payload) {
        return (byte[]) payload;
    }
}
