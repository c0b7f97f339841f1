/*
 * Marker interface that adds no members to ItemTypeProvider.
 */
package unnamed;

public interface Marker2 extends ItemTypeProvider {
}
