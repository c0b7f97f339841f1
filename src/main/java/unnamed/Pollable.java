/*
 * A source that hands out one item of type M on each poll call.
 */
package unnamed;

public interface Pollable<M> {
    M poll();
}
