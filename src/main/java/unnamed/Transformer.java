package unnamed;

/**
 * Turns an upstream Observable3 into a source of the downstream type.
 */
public interface Transformer<Upstream, Downstream> {
    Source2<Downstream> apply(Observable3<Upstream> upstream);
}
