package unnamed;

/**
 * Describes the entries of a map field (key type K, value type V); it declares no members.
 */
public class MapMetadata<K, V> {
}
