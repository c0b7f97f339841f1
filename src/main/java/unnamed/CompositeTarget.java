/*
 * Joins Lookup and okio's Sink into one memberless type.
 */
package unnamed;

import okio.Sink;

public interface CompositeTarget extends Lookup, Sink {
}
