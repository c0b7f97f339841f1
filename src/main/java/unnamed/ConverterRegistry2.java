/*
 * Holds a shared static array of two default converters, a ProtoKey and a JsonKey.
 */
package unnamed;

/**
 * Default converter instances.
 */
public final class ConverterRegistry2 {
    public static final FixedLengthKey[] defaultConverters =
            {new ProtoKey(FixedLengthKey.of("")), new JsonKey(FixedLengthKey.of(""))};
}
