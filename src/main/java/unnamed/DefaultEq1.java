/*
 * Adds nothing to MapBuilder and inherits all of its behavior.
 */
package unnamed;

public class DefaultEq1 extends MapBuilder {
}
