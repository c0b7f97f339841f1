package unnamed;

/**
 * Marker parameter of ClearcutNoOpCallback's second constructor.
 */
public final class ClearcutAccessor {
}
