/*
 * Two-argument callback returning R; FlutterRouter.open invokes it with result data or an error.
 */
package unnamed;

public interface Function2<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
