/*
 * A subclass of BaseTemplate that adds no members of its own.
 */
package unnamed;

public class PlaceholderBase extends BaseTemplate {}
