/*
 * Declares no members of its own; it only extends BaseCallback.
 */
package unnamed;

public interface DerivedCallback extends BaseCallback {}
