package unnamed;

/**
 * 一个容器，里面存了一个值
 * @param <V> 该值的类型
 */
public interface ValueSupplier<V> {
    /**
     * Like ValueHolder.get, but with no callback registration.
     */
    V get();
}
