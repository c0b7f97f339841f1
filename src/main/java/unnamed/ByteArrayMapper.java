package unnamed;

/**
 * Stateless, so the single shared INSTANCE is used.
 */
public final class ByteArrayMapper implements ResponseConverter {
    public static final ResponseConverter INSTANCE = new ByteArrayMapper();

    @Override
    public final Object apply(Object obj) {
        // A value that is not a byte[] throws ClassCastException. Null passes through unchanged.
        return (byte[]) obj;
    }
}
