package unnamed;

/**
 * 一个容器，里面存了一个值
 * @param <T> 该值的类型
 */
public interface ValueHolder<T> {
    /**
     * Returns the current stored value; it may change after a callback is set.
     */
    T get();

    /**
     * 设置回调
     * @param consumer 回调
     */
    void setCallback(Consumer<T> consumer);
}
