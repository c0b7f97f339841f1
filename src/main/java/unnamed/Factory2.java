/*
 * Generic interface that adds no methods of its own to Provider2.
 */
package unnamed;

public interface Factory2<T> extends Provider2<T> { }
