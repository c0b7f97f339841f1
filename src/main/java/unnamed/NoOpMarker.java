/*
 * Marker subclass that adds no members, so it keeps Marker's behavior.
 */
package unnamed;

public class NoOpMarker extends Marker {
}
