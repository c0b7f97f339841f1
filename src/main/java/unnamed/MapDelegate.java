package unnamed;

/**
 * The map a MapFragmentDelegate hands out; it declares no members.
 */
public interface MapDelegate {
}
