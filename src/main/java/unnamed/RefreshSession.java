package unnamed;

/**
 * A refresh that a SessionFactory made for a context and its event.
 */
public interface RefreshSession {
}
